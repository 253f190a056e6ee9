package mediasession;

import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import java.util.List;
import mediacompat.CallbackRegistration;
import mediacompat.ControllerHolder;
import mediacompat.StubCallback;

// A controller's link to a session: token, compat callback and the stub receiving bundles.
public final class ControllerConnection {
    public final ControllerHolder.Token token;
    public CallbackRegistration registration;
    public final Callback callback;
    public final CallbackStub callbackStub;

    public ControllerConnection(ControllerHolder.Token token, Callback callback, CallbackStub callbackStub) {
        this.token = token;
        this.callback = callback;
        this.callbackStub = callbackStub;
    }

    // Compat controller callback; its messages go to the handler it was given.
    public static final class Callback {
        /**
         * One framework callback for each compat callback, made along with it.
         */
        public final MediaController.Callback frameworkCallback = new MediaController.Callback() {
        };
        public StubCallback stubCallback;
        public Handler handler;

        public void setHandler(Handler handler) {
            this.handler = handler;
        }

        public void postMessage(int what, Object obj, Bundle data) {
            // Read once, so a concurrent setHandler cannot swap it between the check and the use.
            Handler target = handler;
            // Without a handler, messages are dropped, not queued.
            if (target == null) return;
            Message message = target.obtainMessage(what, obj);
            // data may be null; it becomes the message's whole bundle.
            message.setData(data);
            // Delivered on the handler's thread, not the caller's.
            message.sendToTarget();
        }
    }

    public static final class CallbackStub {
        public final Handler handler;
        public final Dispatcher dispatcher;

        public CallbackStub(Handler handler, Dispatcher dispatcher) {
            this.handler = handler;
            this.dispatcher = dispatcher;
        }
    }

    // Queues the session's bundles for the stub and delivers them on flush.
    public interface Dispatcher {
        void dispatch(CallbackStub stub, List args);

        void flush();
    }
}
