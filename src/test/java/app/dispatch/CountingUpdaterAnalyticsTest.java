/*
 * Checks that CountingUpdater adds values and counts per analytics session. A session is keyed by
 * window index and media period, and the non-zero variant skips events that have no period.
 */
package app.dispatch;

import static org.junit.Assert.*;

import analytics.*;
import app.media.PeriodId;
import java.util.List;
import media.MediaPeriodKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountingUpdaterAnalyticsTest {
    @Test
    public void variant0CountsPerSession() {
        var tracker = new UsageTracker();
        // Trace: the first two events share window 1 and period a, so their values add to 150 (100
        // + 50) and their counts to 3. The third event is on window 2, so it opens a second
        // session and countTotals has two entries.
        new CountingUpdater(new EventDetails(0, 1, new MediaPeriodKey("a")), 100, 2, 0).invoke(tracker);
        new CountingUpdater(new EventDetails(5, 1, new MediaPeriodKey("a")), 50, 9, 1, 0).invoke(tracker);
        new CountingUpdater(new EventDetails(5, 2, new MediaPeriodKey("a")), 50, 1, 0).invoke(tracker);
        var id = tracker.sessionIds.sessionIdFor(1, new MediaPeriodKey("a"));
        assertEquals(150L, (long) tracker.valueTotals.get(id));
        assertEquals(3L, (long) tracker.countTotals.get(id));
        assertEquals(2, tracker.countTotals.size());
    }

    @Test
    public void otherVariantsSkipNoPeriod() {
        var stats = new SessionStats();
        new CountingUpdater(new EventInfo(0, new PeriodId("a")), 7, 1, 1).invoke(stats);
        // The event with a null period is skipped, so the stats hold the single value 7.
        new CountingUpdater(new EventInfo(0, null), 7, 1, 1).invoke(stats);
        assertEquals(List.of(7L), List.copyOf(stats.valueTotals.values()));
    }
}
