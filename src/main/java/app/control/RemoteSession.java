package app.control;

import android.os.RemoteException;

// The binder interface of a session in another process.
public interface RemoteSession {
    /**
     * seq numbers the call for the caller. A binder failure surfaces as RemoteException.
     */
    void seekTo(ControllerCallback caller, int seq, int index, long position) throws RemoteException;
}
