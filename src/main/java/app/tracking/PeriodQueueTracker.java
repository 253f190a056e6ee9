/*
 * Matches the player's current period against the queued ids, and records for each held id the
 * timeline containing its uid. findCurrentPeriod writes the current uid into the scratch period
 * before matching. updateTimeline rebuilds the timelines map from the queue plus the playing,
 * reading and current ids. The legacy methods only narrow the types and delegate.
 */
package app.tracking;

import app.legacyplayer.LegacyPeriod;
import app.legacyplayer.LegacyPlayer;
import app.media.PeriodId;
import app.player.Period;
import app.player.PlayerState;
import app.source.LegacyPeriodId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// Tracks a player's queued periods (playing, reading, current) and the timeline each id is found in.
public final class PeriodQueueTracker {
    public List<?> queue = List.of();
    public PeriodId playingPeriod;
    public PeriodId readingPeriod;
    public PeriodId currentPeriod;
    public final Period period;
    public final HashMap<PeriodId, List<?>> timelines = new HashMap<>();

    public PeriodQueueTracker(Period period) {
        this.period = period;
    }

    // The queued id of the period the player is in; with an empty queue, playing if it is that one.
    public static PeriodId findCurrentPeriod(PlayerState player, List<?> queue, PeriodId playing, Period period) {
        List<?> timeline = player.getTimeline();
        // An empty timeline leaves uid null, so no id matches. For example, timeline [a, b] at
        // index 1 sets uid to b.
        period.uid = timeline.isEmpty() ? null : timeline.get(player.currentPeriodIndex);
        for (Object id : queue) {
            if (((PeriodId) id).uid.equals(period.uid)) {
                return (PeriodId) id;
            }
        }
        // Playing is a fallback only with an empty queue; a non-empty queue with no match yields
        // null.
        return queue.isEmpty() && playing != null && playing.uid.equals(period.uid) ? playing : null;
    }

    public static PeriodId findLegacyCurrentPeriod(LegacyPlayer player, List<?> queue, LegacyPeriodId playing, LegacyPeriod period) {
        return findCurrentPeriod(player, queue, playing, period);
    }

    public void updateTimeline(List<?> timeline) {
        // Rebuilt from scratch, so ids no longer held or no longer in the timeline drop out.
        timelines.clear();
        ArrayList<PeriodId> ids = new ArrayList<>();
        for (Object id : queue) {
            ids.add((PeriodId) id);
        }
        // Unset periods add nulls, which are skipped below. An id both queued and playing is
        // simply stored again.
        Collections.addAll(ids, playingPeriod, readingPeriod, currentPeriod);
        for (PeriodId id : ids) {
            if (id != null && timeline.contains(id.uid)) {
                timelines.put(id, timeline);
            }
        }
    }

    public void updateLegacyTimeline(List<?> timeline) {
        updateTimeline(timeline);
    }
}
