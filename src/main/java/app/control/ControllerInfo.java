package app.control;

import android.os.Bundle;
import app.platform.RemoteUserInfo;

// Who a controller is, whether it is trusted, how it is called back (stub) and its connection hints.
public final class ControllerInfo {
    public final RemoteUserInfo remoteUserInfo;
    public final boolean trusted;
    public final Object stub;
    public final Bundle connectionHints;
    /**
     * Starts true; disconnect clears it, and nothing here sets it back.
     */
    public boolean connected = true;

    public ControllerInfo(RemoteUserInfo remoteUserInfo, int libraryVersion, int interfaceVersion, boolean trusted, Object stub, Bundle connectionHints) {
        this.remoteUserInfo = remoteUserInfo;
        this.trusted = trusted;
        this.stub = stub;
        this.connectionHints = connectionHints;
    }

    public void disconnect(int seq, boolean notify) {
        connected = false;
    }
}
