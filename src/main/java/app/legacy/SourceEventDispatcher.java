package app.legacy;

import app.source.LegacyPeriodId;

// Sends a legacy media source's events for one window index and period to SourceEventListeners.
public final class SourceEventDispatcher {
    /**
     * Window index and period every event of this dispatcher is reported for.
     */
    public final int windowIndex;
    public final LegacyPeriodId periodId;

    public SourceEventDispatcher(int windowIndex, LegacyPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
