package analytics;

import app.media.PeriodId;

// Where a legacy analytics event happened: the window index and the period (null for none).
public final class EventInfo {
    public final int windowIndex;
    public final PeriodId periodId;

    /**
     * Takes the period as given, null included; nothing is checked here.
     */
    public EventInfo(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
