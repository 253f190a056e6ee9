/*
 * Service that creates its CallCoordinator in onCreate, passing itself as the event listener and a
 * new Rpc. onBind returns null, so clients get no binder.
 */
package org.thoughtcrime.securesms.calls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import callcore.CallEventListener;
import chat.delta.rpc.Rpc;
import coordinator.CallCoordinator;

// Keeps a call going in the background and owns its coordinator.
public final class CallService extends Service implements CallEventListener {
    public CallCoordinator callCoordinator;

    @Override
    public void onCreate() {
        super.onCreate();
        callCoordinator = new CallCoordinator(this, new Rpc());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
