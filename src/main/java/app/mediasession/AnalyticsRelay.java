package app.mediasession;

import app.analytics.PlaybackAnalytics;

// Relays period queue updates to the player's analytics.
public final class AnalyticsRelay {
    /**
     * The analytics that receive the relayed period queue updates.
     */
    public final PlaybackAnalytics<?> analytics;

    public AnalyticsRelay(PlaybackAnalytics<?> analytics) {
        this.analytics = analytics;
    }
}
