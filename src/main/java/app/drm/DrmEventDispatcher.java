package app.drm;

import app.media.PeriodId;

// Sends DRM events for one window index and period to DrmEventListeners.
public final class DrmEventDispatcher {
    /**
     * Fixed at construction. A different window or period needs a new dispatcher.
     */
    public final int windowIndex;
    public final PeriodId periodId;

    public DrmEventDispatcher(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
