/*
 * Tests, under Robolectric, a network type probe and several SessionTask jobs chosen by the first
 * constructor argument. These are cancelling a source future, registering a media controller
 * callback, dispatching a bundle, sending a command and reporting a custom command's result code.
 * Bits stands in for a BitmapResult whose outcome the tests control, and probe sets the shadowed
 * active network before sending a connectivity broadcast.
 */
package session.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.*;
import android.telephony.TelephonyManager;
import app.control.ErrorCode;
import collect.FrozenList;
import data.BundleHolder;
import futures.BitmapResult;
import futures.CompletableFuture;
import java.util.*;
import java.util.concurrent.FutureTask;
import mediacompat.*;
import mediasession.CommandHandler;
import mediasession.ControllerCommand;
import mediasession.ControllerConnection;
import network.NetworkProbe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SessionTaskFuturesTest {
    /**
     * Running it completes with value, or fails with it when value is an Exception.
     */
    static final class Bits extends FutureTask<Object> implements BitmapResult {
        Bits(Object value) {
            super(() -> {
                if (value instanceof Exception) throw (Exception) value;
                return value;
            });
        }
    }

    final Context context = RuntimeEnvironment.getApplication();

    int probe(int type, int subtype) {
        // A negative type means no active network at all.
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // Runnable::run runs any handed-over work at once, so networkType can be read right after
        // onReceive.
        NetworkTypeListener listener = new NetworkTypeListener(Runnable::run);
        new NetworkProbe(listener).onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return listener.networkType;
    }

    @Test
    public void networkType() {
        assertEquals(2, probe(ConnectivityManager.TYPE_WIFI, 0));
        // Wi-Fi gives 2 and no active network gives 1.
        assertEquals(1, probe(-1, 0));
    }

    @Test
    public void lteAsksTelephonyFor5gNsa() {
        shadowOf(context.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, 3));
        // The LTE link's display override is 3, the NR non-standalone value, and the probe reports
        // 10, so it must consult telephony rather than the subtype alone.
        assertEquals(10, probe(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
    }

    @Test
    public void cancelledTargetCancelsSource() {
        CompletableFuture target = new CompletableFuture<>();
        Bits source = new Bits(1);
        target.addListener(new SessionTask(1, target, source), Runnable::run);
        target.cancel(false);
        assertTrue(source.isCancelled());
        source = new Bits(1);
        new SessionTask(1, new CompletableFuture<>(), source).run();
        // Task 1 cancels source when its target was cancelled, but leaves source alone when run
        // against a target still pending.
        assertFalse(source.isCancelled());
    }

    @Test
    public void registersCallbackWithBinderOrPending() {
        MediaController framework = new MediaController(context, new MediaSession(context, "t").getSessionToken());
        List<StubCallback> remote = new ArrayList<>();
        ControllerHolder.SessionBinder[] binder = {remote::add};
        ControllerRegistration compat = new ControllerRegistration(new ControllerHolder(framework, () -> binder[0]));
        List<Integer> posted = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                posted.add(message.what);
            }
        };
        ControllerConnection.Callback callback = new ControllerConnection.Callback();
        ControllerConnection connection = new ControllerConnection(null, callback, new ControllerConnection.CallbackStub(handler, null));
        new SessionTask(3, connection, compat).run();
        // Idling delivers the posted message before posted is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(callback.frameworkCallback), shadowOf(framework).getCallbacks());
        assertSame(callback.stubCallback, remote.get(0));
        assertSame(callback.stubCallback, compat.impl.callbackMap.get(callback));
        // The first registration adds the framework callback, hands the stub callback to the
        // binder, maps it in callbackMap and posts message 13.
        assertEquals(List.of(13), posted);
        new SessionTask(3, connection, compat).run();
        // Registering the same connection again does not reach the binder a second time.
        assertEquals(1, remote.size());
        binder[0] = null;
        ControllerConnection.Callback late = new ControllerConnection.Callback();
        new SessionTask(3, new ControllerConnection(null, late, connection.callbackStub), compat).run();
        assertEquals(List.of(late), compat.impl.pendingCallbacks);
        // With no binder, a new callback is queued as pending and gets no stub callback.
        assertNull(late.stubCallback);
    }

    @Test
    public void dispatchesBundleOnStubLooper() {
        List<Object> log = new ArrayList<>();
        ControllerConnection.Dispatcher dispatcher = new ControllerConnection.Dispatcher() {
            public void dispatch(ControllerConnection.CallbackStub stub, List args) {
                log.add(args);
            }

            public void flush() {
                log.add("flush");
            }
        };
        ControllerConnection connection = new ControllerConnection(null, null, new ControllerConnection.CallbackStub(new Handler(Looper.getMainLooper()), dispatcher));
        FrozenList args = FrozenList.copyOf(List.of("a"));
        new SessionTask(4, connection, new BundleHolder(args)).run();
        // Task 4 hands the bundle's args to the dispatcher and then flushes, in that order.
        assertEquals(List.of(args, "flush"), log);
    }

    @Test
    public void commandDroppedOnceCancelled() {
        List<ControllerCommand> sent = new ArrayList<>();
        ControllerCommand command = new ControllerCommand();
        CommandHandler handler = sent::add;
        new SessionTask(5, command, handler).run();
        command.cancelled = true;
        new SessionTask(5, command, handler).run();
        // Once the command is marked cancelled, task 5 no longer sends it.
        assertEquals(1, sent.size());
    }

    /**
     * Runs task 9 for result against a receiver with no handler, so the code arrives during run;
     * 99 means none was delivered.
     */
    int send(BitmapResult result) {
        int[] code = {99};
        new SessionTask(9, result, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle data) {
                code[0] = resultCode;
            }
        }).run();
        return code[0];
    }

    @Test
    public void customCommandResultCodes() {
        Bits done = new Bits(new ErrorCode(0));
        done.run();
        assertEquals(0, send(done));
        Bits cancelled = new Bits(null);
        cancelled.cancel(false);
        assertEquals(1, send(cancelled));
        Bits failed = new Bits(new IllegalStateException());
        failed.run();
        // A result completed with ErrorCode(0) sends 0, a cancelled one sends 1 and a failed one
        // sends -1.
        assertEquals(-1, send(failed));
    }
}
