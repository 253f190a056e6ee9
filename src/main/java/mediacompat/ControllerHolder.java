/*
 * Holds a framework MediaController with the compat session token, plus shared callback state: a
 * lock object, a callback map and a list of pending callbacks. Through the token's extra binder, a
 * StubCallback can be registered with the session; that call may throw RemoteException.
 */
package mediacompat;

import android.media.session.MediaController;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

// A compat controller's framework controller, session token and callback bookkeeping.
public final class ControllerHolder {
    public interface Token {
        SessionBinder getExtraBinder();
    }

    public interface SessionBinder {
        void registerCallbackListener(StubCallback callback) throws RemoteException;
    }

    public final Object lock = new Object();
    public final MediaController controller;
    public final Token sessionToken;
    public final HashMap callbackMap = new HashMap();
    public final ArrayList pendingCallbacks = new ArrayList();

    public ControllerHolder(MediaController controller, Token sessionToken) {
        this.controller = controller;
        this.sessionToken = sessionToken;
    }
}
