package app.control;

import android.os.RemoteException;
import session.tasks.Logger;

// Tells a controller whose connection did not complete that it is disconnected.
public final class SessionReleaser {
    public static void release(ControllerCallback callback) {
        try {
            // Reason code 0. A RemoteException is logged rather than thrown, so a dead controller
            // does not stop the release.
            callback.onDisconnected(0);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to release controller", e);
        }
    }
}
