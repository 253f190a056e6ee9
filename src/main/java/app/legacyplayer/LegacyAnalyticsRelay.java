package app.legacyplayer;

import app.legacyanalytics.LegacyAnalytics;

// Relays period queue updates to the legacy player's analytics.
public final class LegacyAnalyticsRelay {
    /**
     * The analytics that receive the relayed period queue updates.
     */
    public final LegacyAnalytics analytics;

    public LegacyAnalyticsRelay(LegacyAnalytics analytics) {
        this.analytics = analytics;
    }
}
