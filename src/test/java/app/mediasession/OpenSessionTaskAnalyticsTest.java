/*
 * Drives OpenSessionTask, whose fourth constructor argument picks the action run on the other
 * three, for the kinds that feed playback analytics. Kinds 0 and 11 rebuild a period queue from a
 * list of period ids and a current period. Kinds 1, 2, 12 and 13 record load events and errors per
 * session. Kinds 3, 4 and 18 forward an error or event to a listener together with a window index
 * and period id.
 */
package app.mediasession;

import static org.junit.Assert.*;

import android.util.Pair;
import app.analytics.PlaybackAnalytics;
import app.collect.ListBuilder;
import app.drm.*;
import app.holder.OwnerHolder;
import app.legacy.SourceEventDispatcher;
import app.legacyanalytics.LegacyAnalytics;
import app.legacydrm.*;
import app.legacyplayer.*;
import app.media.*;
import app.player.*;
import app.source.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenSessionTaskAnalyticsTest {
    final List<Object> got = new ArrayList<>();

    /**
     * Builds a task for one kind and runs it at once on the calling thread.
     */
    void run(Object x, Object y, Object z, int k) {
        new OpenSessionTask(x, y, z, k).run();
    }

    @Test
    public void kinds0And11RebuildQueue() {
        var player = new PlayerState();
        player.timeline.addAll(List.of("a", "b"));
        player.currentPeriodIndex = 1;
        var an = new PlaybackAnalytics<>(player, new Period());
        PeriodId a = new PeriodId("a"), b = new PeriodId("b"), c = new PeriodId("c");
        // With the player at timeline index 1, kind 0 stores queue a, b, c, with a playing and b
        // both reading and current. Timelines are kept only for a and b.
        run(new AnalyticsRelay(an), new ListBuilder<>().add(a).add(b).add(c), b, 0);
        var t = an.periodTracker;
        assertEquals(List.of(List.of(a, b, c), a, b, b), List.of(t.queue, t.playingPeriod, t.readingPeriod, t.currentPeriod));
        assertEquals(Set.of(a, b), t.timelines.keySet());
        var lg = new LegacyAnalytics(new LegacyPlayer());
        t = lg.periodTracker;
        var x = new LegacyPeriodId("x");
        t.currentPeriod = x;
        // Kind 11 with an empty list leaves the legacy tracker's current period as it was.
        run(new LegacyAnalyticsRelay(lg), new ListBuilder<>(), x, 11);
        assertSame(x, t.currentPeriod);
    }

    @Test
    public void kinds1To4And12To18ReportEvents() {
        var an = new PlaybackAnalytics<>(new PlayerState(), new Period());
        var lg = new LegacyAnalytics(new LegacyPlayer());
        var event = new LoadEvent();
        var error = new Exception();
        var id = new LegacyPeriodId("a");
        var at = Pair.create(3, id);
        var relay = new EventRelay(new PlayerHost(an));
        var holder = new OwnerHolder(new PlayerHost(lg));
        run(relay, at, event, 1);
        run(relay, at, error, 2);
        run(holder, at, error, 13);
        run(holder, at, event, 12);
        // Events are grouped in arrival order under the session id for window 3 and the period id.
        assertEquals(List.of(event, error), an.events.get(an.sessionIds.sessionIdFor(3, id)));
        assertEquals(List.of(error, event), lg.events.get(lg.sessionIds.sessionIdFor(3, id)));
        run(new DrmEventDispatcher(1, id), (DrmEventListener) (w, p, e) -> got.add(List.of(w, p, e)), error, 3);
        run(new LegacyDrmDispatcher(2, id), (LegacyDrmListener) (w, p, e) -> got.add(List.of(w, p, e)), error, 18);
        run(new SourceEventDispatcher(4, id), (SourceEventListener) (w, p, e) -> got.add(List.of(w, p, e)), event, 4);
        // Each listener receives the dispatcher's window index, its period id and the payload.
        assertEquals(List.of(List.of(1, id, error), List.of(2, id, error), List.of(4, id, event)), got);
    }
}
