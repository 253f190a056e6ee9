/*
 * Checks OpenSessionTask sending a custom command only when the session offers it, and the
 * media-button kind 26 clearing its pending event. It also checks that a PlayerTask runs only
 * while the session is open.
 */
package app.control;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import app.mediasession.OpenSessionTask;
import org.junit.Test;

public class OpenSessionTaskControlTest extends ControlFixture {
    @Test
    public void kind25SendsAvailableCommand() {
        Session s = session();
        // The session offers only "like", so "skip" sends nothing and exactly one send is
        // recorded.
        s.commands = new SessionCommands(new SessionCommand("like", null));
        SessionCallbackStub stub = new SessionCallbackStub(new Controller(s));
        new OpenSessionTask((SessionImpl) null, stub, "skip", null).run();
        new OpenSessionTask((SessionImpl) null, stub, "like", null).run();
        assertEquals(1, stub.sent.size());
    }

    @Test
    public void kind26AndPlayerTaskUnlessReleased() {
        Session s = session(1);
        MediaButtonHandler h = new MediaButtonHandler(s);
        // Key code 85 is left pending. After kind 26 runs and the main looper idles, the event is
        // cleared and playWhenReady becomes true with command 1 available.
        h.pendingEvent = new KeyEvent(0, 85);
        new OpenSessionTask(h, info(null), h.pendingEvent, 26).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The task increments position. The second run comes after the session is closed and is
        // skipped, so position ends at 1.
        PlayerTask task = p -> p.position++;
        new OpenSessionTask(s, null, task, 99).run();
        s.closed = true;
        new OpenSessionTask(s, null, task, 99).run();
        assertTrue(h.pendingEvent == null && s.player.playWhenReady && s.player.position == 1);
    }
}
