package app.control;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

// The binder interface a controller hands the session to be called back on.
public interface ControllerCallback extends IInterface {
    /**
     * Both calls can fail with RemoteException when the controller is out of reach.
     */
    void onConnected(int seq, Bundle params) throws RemoteException;

    void onDisconnected(int seq) throws RemoteException;
}
