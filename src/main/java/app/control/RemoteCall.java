package app.control;

import android.os.RemoteException;

// A call a controller makes on the remote session under a sequence number.
public interface RemoteCall {
    /**
     * seq identifies the call; failures reach the caller as RemoteException.
     */
    void call(RemoteSession session, int seq) throws RemoteException;
}
