/*
 * Groups a player's load events and period errors into per-session lists, where a session is a
 * window index with its period; both callbacks feed one log step.
 */
package app.analytics;

import analytics.SessionIds;
import app.media.LoadEvent;
import app.media.PeriodId;
import app.player.Period;
import app.player.PlayerState;
import app.tracking.PeriodQueueTracker;
import java.util.ArrayList;
import java.util.HashMap;

// A player's analytics: tracks its period queue and logs load events and period errors per session id.
public class PlaybackAnalytics<P extends PlayerState> {
    public final PeriodQueueTracker periodTracker;
    public final P player;
    public final SessionIds sessionIds = new SessionIds();
    public final HashMap<String, ArrayList<Object>> events = new HashMap<>();

    public PlaybackAnalytics(P player, Period scratch) {
        this.player = player;
        this.periodTracker = new PeriodQueueTracker(scratch);
    }

    public void onLoadEvent(Integer windowIndex, PeriodId periodId, LoadEvent event) {
        log(windowIndex, periodId, event);
    }

    public void onPeriodError(Integer windowIndex, PeriodId periodId, Exception error) {
        log(windowIndex, periodId, error);
    }

    /**
     * The Integer callbacks unbox into this int, so windowIndex must not be null. Example: the
     * first pair (0, p) seen gets id session-0, and every later event for (0, p) is appended to
     * that same list.
     */
    void log(int windowIndex, PeriodId periodId, Object event) {
        events.computeIfAbsent(sessionIds.sessionIdFor(windowIndex, periodId), k -> new ArrayList<>()).add(event);
    }
}
