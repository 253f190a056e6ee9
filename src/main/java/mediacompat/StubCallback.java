package mediacompat;

import mediasession.ControllerConnection;

// The binder-side callback that a session calls back through for one controller callback.
public final class StubCallback {
    public final ControllerConnection.Callback callback;

    public StubCallback(ControllerConnection.Callback callback) {
        this.callback = callback;
    }
}
