package app.dispatch;

import media.MediaPeriodKey;

// When and where an analytics event happened: clock time, window index and period (null for none).
public final class EventDetails {
    /**
     * Comes from SystemClock.elapsedRealtime, so it counts from boot and includes deep sleep.
     */
    public final long realtimeMs;
    public final int windowIndex;
    public final MediaPeriodKey periodKey;

    public EventDetails(long realtimeMs, int windowIndex, MediaPeriodKey periodKey) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
    }
}
