/*
 * Checks that DispatchRunnable, run through a ListenerHandle over a PlayerCore, sends analytics
 * event numbers, and that each event time carries the window index set on the analytics
 * dispatcher.
 */
package app.call;

import static org.junit.Assert.*;

import app.dispatch.UsageTracker;
import app.holder.ListenerHandle;
import app.mediasession.PlayerCallbackBridge;
import app.mediasession.PlayerCore;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableAnalyticsTest {
    @Test
    public void sendsEventNumberWithDispatcherEventTime() {
        var core = new PlayerCore();
        var analytics = core.analytics;
        // Adds a tracker so the analytics listener set is not empty when the events go out.
        analytics.listeners.listeners.add(new UsageTracker());
        analytics.windowIndex = 2;
        var handle = new ListenerHandle(new PlayerCallbackBridge(core));
        new DispatchRunnable(handle, 5L).run();
        new DispatchRunnable(handle, null, 3).run();
        // Together the two constructor forms send events 1010 and 1012, and the time recorded for
        // 1010 carries window index 2.
        assertEquals(Set.of(1010, 1012), analytics.listeners.sent);
        assertEquals(2, analytics.eventTimes.get(1010).windowIndex);
    }
}
