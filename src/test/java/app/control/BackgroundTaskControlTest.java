/*
 * Runs BackgroundTask kinds 4 and 6 to 11 in the session-control code, each with the argument
 * objects that kind expects, plus a five-argument form whose last argument is a session callback
 * stub. Several tests run the same kind twice on shared objects, so the second run must react to
 * what the first one left.
 */
package app.control;

import android.os.Bundle;
import app.call.BackgroundTask;
import app.mediasession.OpenSessionTask;
import connections.ConnectedControllers;
import java.util.*;
import java.util.concurrent.atomic.*;
import legacy.*;
import media.MediaItemRef;
import org.junit.Test;
import session.tasks.*;

public class BackgroundTaskControlTest extends ControlFixture {
    static void run(Object a, Object b, Object c, Object d, int kind) {
        new BackgroundTask(a, b, c, d, kind).run();
    }

    @Test
    public void kind4() {
        ConnectedControllers cs = new ConnectedControllers();
        AtomicBoolean no = new AtomicBoolean(), yes = new AtomicBoolean(true);
        // The first run gets false and code 0, and the same AtomicBoolean serves as its second and
        // fourth argument. The second run gets a flag that is already true and code 1.
        run(cs, no, new ErrorCode(0), no, 4);
        run(cs, yes, new ErrorCode(1), no, 4);
        // The result keeps code 0 from the first run, and the shared flag has been set by it.
        assertTrue(((ErrorCode) cs.result).resultCode == 0 && no.get());
    }

    @Test
    public void kind5And6() {
        List<Runnable> q = new ArrayList<>();
        SessionCallbackStub stub = new SessionCallbackStub(null);
        SessionImpl impl = new SessionImpl(q::add, stub);
        new BackgroundTask(impl, null, "c", null, stub).run();
        FutureResult f = new FutureResult();
        SessionBase b = new SessionBase();
        ControllerRequest req = new ControllerRequest(info(null), 0);
        // The first kind-6 run happens before the future completes, and the second runs after
        // completion with a request of sequence 0 while impl.session is still unset.
        run(impl, f, req, b, 6);
        f.complete(stub);
        run(impl, f, req, b, 6);
        // That second run reports failure with b on the stub and leaves both the stub and the
        // controller info unconnected.
        assertTrue(((OpenSessionTask) q.get(0)).first == stub && stub.failed == b && stub.connected == null && !req.controllerInfo.connected);
        // Once the session is set, a request with sequence 1 connects the stub and marks its
        // controller info as connected.
        impl.session = b;
        ControllerRequest valid = new ControllerRequest(info(null), 1);
        run(impl, f, valid, b, 6);
        assertTrue(stub.connected == valid && valid.controllerInfo.connected);
    }

    @Test
    public void kind7() {
        Controller c = new Controller(null);
        Cb cb = new Cb();
        c.listener = cb;
        ArrayList items = new ArrayList<>(List.of(new MediaItemRef("a", "")));
        // The counter starts at -1 and the slot list holds one empty entry. The first run delivers
        // nothing, and the second hands the listener the converted items with their media id kept.
        BackgroundTask t = new BackgroundTask(new bitmaps.BitmapCollector(c), new AtomicInteger(-1), items, new ArrayList<>(Arrays.asList(new Object[1])), 7);
        t.run();
        assertNull(cb.got);
        t.run();
        assertEquals("a", ((MediaItemHolder) ((List) cb.got).get(0)).description.mediaId);
    }

    @Test
    public void kind8() {
        Session s = session();
        AtomicReference<Object> ref = new AtomicReference<>();
        // The manager returns s for any id, and the callback wraps whatever ref holds in a list.
        // Ending with [s] shows that s was stored before the callback ran.
        run(new SessionManager(i -> s), ref, null, (ResultCallback) () -> ref.set(List.of(ref.get())), 8);
        assertEquals(List.of(s), ref.get());
    }

    @Test
    public void kind9() {
        Cb cb = new Cb(), legacy = new LegacyCb();
        Session s = session();
        // SessionTask type 7 first attaches the player to the session's legacy stub, so the binder
        // wrapper sent to the legacy controller has a player in its params.
        new session.tasks.SessionTask(7, s, s.player).run();
        run(new SessionConnector(), info(new ControllerStub(legacy)), s, legacy, 9);
        assertTrue(((Bundle) legacy.got).getBinder(SessionParams.KEY_SESSION_BINDER) instanceof BinderWrapper);
        assertNotNull(((BinderWrapper) ((Bundle) legacy.got).getBinder(SessionParams.KEY_SESSION_BINDER)).params.player);
        // A non-legacy controller instead gets a bundle with interface version 5 and the compat
        // session's token.
        run(new SessionConnector(), info(new ControllerStub(cb)), s, cb, 9);
        assertEquals(5, ((Bundle) cb.got).getInt("interfaceVersion"));
        assertEquals(((mediacompat.MediaSessionHolder) s.sessionCompat.impl).mediaSession.getSessionToken(),
                ((Bundle) cb.got).getParcelable("token"));
        // Once the session is closed, kind 9 disconnects instead, and the callback records
        // sequence 0.
        s.closed = true;
        run(new SessionConnector(), info(new ControllerStub(cb)), s, cb, 9);
        assertEquals(0, cb.got);
    }

    @Test
    public void kind10AndDefaultSkippedOnceClosed() {
        Session s = session();
        List<Object> got = new ArrayList<>();
        ResultConsumer consumer = o -> got.add("c");
        ConnectionCallback cb = (p, i, l) -> got.add(p);
        // Both kinds run twice, with the session closed after the first pass. Only the first pass
        // records anything, so got holds "c" and then the player.
        for (int i = 0; i < 2; i++) {
            run(s, new futures.CompletableFuture(), consumer, null, 10);
            run(s, cb, null, null, 11);
            s.closed = true;
        }
        assertEquals(List.of("c", s.player), got);
    }
}
