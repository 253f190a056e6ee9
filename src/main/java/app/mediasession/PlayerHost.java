package app.mediasession;

import app.analytics.PlaybackAnalytics;

// The player that media source events are reported through; analytics receives them.
public final class PlayerHost {
    /**
     * Receives the events reported through this host.
     */
    public final PlaybackAnalytics<?> analytics;

    public PlayerHost(PlaybackAnalytics<?> analytics) {
        this.analytics = analytics;
    }
}
