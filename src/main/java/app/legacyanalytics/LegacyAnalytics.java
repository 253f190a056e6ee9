package app.legacyanalytics;

import app.analytics.PlaybackAnalytics;
import app.legacyplayer.LegacyPeriod;
import app.legacyplayer.LegacyPlayer;

// The legacy player's analytics: the same work over the legacy player and its LegacyPeriodIds.
public final class LegacyAnalytics extends PlaybackAnalytics<LegacyPlayer> {
    public LegacyAnalytics(LegacyPlayer player) {
        // Each instance gets its own LegacyPeriod as scratch, not shared with other analytics.
        super(player, new LegacyPeriod());
    }
}
