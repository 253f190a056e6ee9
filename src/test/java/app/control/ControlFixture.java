/*
 * session builds a Session on the test application with a new Player whose command set holds the
 * given numbers. info builds a ControllerInfo around the given stub, with zero ids, false and an
 * empty Bundle. Cb keeps only the last value any of its callbacks received, so a test reads one
 * result after each run.
 */
package app.control;

import android.os.*;
import callback.Listener;
import java.util.List;
import org.junit.Assert;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Base of the control tests: asserts, builders and a callback that records what it is told.
@RunWith(RobolectricTestRunner.class)
public abstract class ControlFixture extends Assert {
    static Session session(int... commands) {
        Session s = new Session(RuntimeEnvironment.getApplication());
        s.player = new Player();
        for (int c : commands) s.player.commands.add(c);
        return s;
    }

    static ControllerInfo info(Object stub) {
        return new ControllerInfo(null, 0, 0, false, stub, new Bundle());
    }

    /**
     * Cb is a Binder and returns itself from asBinder, so it can stand where a remote callback
     * binder is expected.
     */
    static class Cb extends Binder implements ControllerCallback, Listener {
        Object got;

        public IBinder asBinder() { return this; }
        public void onConnected(int seq, Bundle params) { got = params; }
        public void onDisconnected(int seq) { got = seq; }
        public void onPlaylistChanged(List queue) { got = queue; }
    }

    /**
     * Adds only the LegacyController type to Cb, so code under test can tell legacy controllers
     * apart by type alone.
     */
    static class LegacyCb extends Cb implements LegacyController {}
}
