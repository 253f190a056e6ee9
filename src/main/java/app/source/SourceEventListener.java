package app.source;

import app.media.LoadEvent;

// Told of a legacy media source's load events for a window and period.
public interface SourceEventListener {
    /**
     * windowIndex and periodId say where the load happened.
     */
    void onSourceEvent(int windowIndex, LegacyPeriodId periodId, LoadEvent event);
}
