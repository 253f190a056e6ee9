package analytics;

import java.util.Arrays;
import java.util.HashMap;

// Gives each playback session (window index with period) its own id, the same one each time.
public final class SessionIds {
    final HashMap<Object, String> ids = new HashMap<>();

    public String sessionIdFor(int windowIndex, Object period) {
        // Ids count up from "session-0" in order of first use; an equal window and period pair
        // always gets the same id.
        return ids.computeIfAbsent(Arrays.asList(windowIndex, period), k -> "session-" + ids.size());
    }
}
