package app.legacydrm;

import app.source.LegacyPeriodId;

// Sends the legacy player's DRM events for one window index and period to LegacyDrmListeners.
public final class LegacyDrmDispatcher {
    /**
     * Window index and period every DRM event of this dispatcher is reported for.
     */
    public final int windowIndex;
    public final LegacyPeriodId periodId;

    public LegacyDrmDispatcher(int windowIndex, LegacyPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
