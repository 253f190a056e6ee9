package analytics;

import java.util.HashMap;

// Legacy analytics listener keeping a running total and a running count per playback session id.
public final class SessionStats {
    /**
     * Running count per session id; valueTotals holds the matching running sum.
     */
    public final HashMap<String, Long> countTotals = new HashMap<>();
    public final HashMap<String, Long> valueTotals = new HashMap<>();
    public final SessionIds sessionIds = new SessionIds();
}
