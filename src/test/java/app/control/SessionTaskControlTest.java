/*
 * Runs SessionTask types against a session. Type 7 attaches a player, type 10 handles a
 * media-button intent, type 8 completes a future with the playback state, and types 12 and 11
 * update and then remove the current controller.
 */
package app.control;

import android.content.*;
import android.view.KeyEvent;
import mediacompat.MediaSessionHolder;
import org.junit.Test;
import session.tasks.SessionTask;

public class SessionTaskControlTest extends ControlFixture {
    @Test
    public void type7AttachesPlayerWithDefaults() {
        Session s = session();
        Player p = new Player();
        // The player's volume of 0.5 does not carry over: after attaching, the playback state
        // reports volume 1 and the compat media session is active.
        p.volume = 0.5f;
        new SessionTask(7, s, p).run();
        assertTrue(s.legacyStub.player == p && s.playbackState.volume == 1f);
        assertTrue(((MediaSessionHolder) s.sessionCompat.impl).mediaSession.isActive());
    }

    @Test
    public void type10MediaButtonIntentThenType8State() throws Exception {
        Session s = session(1);
        s.player.playWhenReady = true;
        // A media-button intent with key code 127, aimed at a component, makes that component's
        // package the current controller and clears playWhenReady.
        new SessionTask(10, s, new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(new ComponentName("com.y", "C"))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(0, 127))).run();
        assertEquals("com.y false", s.currentController().remoteUserInfo.packageName + " " + s.player.playWhenReady);
        futures.CompletableFuture f = new futures.CompletableFuture();
        // Type 8 completes the future with the session's playback state, which is set here to the
        // player itself.
        s.playbackState = s.player;
        new SessionTask(8, s, f).run();
        assertSame(s.player, f.get());
    }

    @Test
    public void type12UpdatesAndType11Removes() {
        SessionConnector c = new SessionConnector();
        Cb cb = new Cb();
        ControllerInfo i = info(null);
        // The controller is registered first. Type 12 then makes its info current, and type 11,
        // given the callback binder, clears current.
        c.callSession.addController(cb, i, null, null);
        new SessionTask(12, c, i).run();
        assertSame(i, c.callSession.current);
        new SessionTask(11, c, cb).run();
        assertNull(c.callSession.current);
    }
}
