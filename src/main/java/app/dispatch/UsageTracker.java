package app.dispatch;

import analytics.SessionIds;
import java.util.HashMap;

// Analytics listener keeping a running total and a running count per playback session id.
public final class UsageTracker {
    public final HashMap<String, Long> countTotals = new HashMap<>();
    public final HashMap<String, Long> valueTotals = new HashMap<>();
    public final SessionIds sessionIds = new SessionIds();
}
