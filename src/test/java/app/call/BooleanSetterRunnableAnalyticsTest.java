/*
 * Checks BooleanSetterRunnable variants, chosen by kind and by owner type, that pass a boolean on
 * to listeners, a relay or a flag holder. It also checks kind 2, which drives the timeout of a
 * TimeoutController. run executes the runnable and then advances the main looper clock by the
 * given milliseconds, so delayed posts come due.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.holder.*;
import app.legacyplayer.LegacyPlayer;
import app.mediasession.*;
import flags.FlagHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import legacy.ListenerAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import relay.BooleanRelay;

@RunWith(RobolectricTestRunner.class)
public class BooleanSetterRunnableAnalyticsTest {
    final List<Boolean> got = new ArrayList<>();

    void run(Object owner, boolean flag, int kind, int idleMs) {
        new BooleanSetterRunnable(owner, flag, kind).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(idleMs));
    }

    @Test
    public void eachKindPassesFlag() {
        var core = new PlayerCore();
        var legacy = new LegacyPlayer();
        // Both players record into the same list, so the order in got shows the order the runs
        // delivered their values.
        core.listeners.listeners.add((BooleanEvent.Listener) got::add);
        legacy.listeners.listeners.add((BooleanEvent.Listener) got::add);
        var handle = new ListenerHandle(new PlayerCallbackBridge(core));
        // The same handle runs twice with true, and both values reach the core's listeners.
        run(handle, true, 0, 0);
        run(handle, true, 0, 0);
        run(new CallbackHandle(new ListenerAdapter(legacy)), true, 5, 0);
        run(new BooleanRelay(got::add), false, 1, 0);
        run(new FlagHolder(got::add), true, 9, 0);
        assertEquals(List.of(true, true, false, true), got);
        // sent is compared as a set, so only the distinct event number 23 is checked, not how many
        // times it was sent.
        assertEquals(Set.of(23), core.listeners.sent);
    }

    @Test
    public void kind2RearmsTimeout() {
        var controller = new TimeoutController(new Handler(Looper.getMainLooper()));
        var owner = new ControllerHolder(controller);
        // Each true re-arms a 300000 ms timeout. Nothing fires 299999 ms after the second true.
        // The false then cancels the pending timeout, because the next 300000 ms pass its deadline
        // and started stays true. Only a fresh true followed by a full 300000 ms makes started
        // false.
        controller.started = true;
        run(owner, true, 2, 200000);
        run(owner, true, 2, 299999);
        run(owner, false, 2, 300000);
        assertTrue(controller.started);
        run(owner, true, 2, 300000);
        assertFalse(controller.started);
    }
}
