/*
 * BroadcastReceiver that, for each broadcast, runs a SessionTask of kind 0 on the receiving
 * thread, handing it this receiver and the context. It also holds the listener it was built with.
 */
package network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import session.tasks.NetworkTypeListener;
import session.tasks.SessionTask;

// On each connectivity broadcast, finds the network type for its listener.
public final class NetworkProbe extends BroadcastReceiver {
    public final NetworkTypeListener listener;

    public NetworkProbe(NetworkTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new SessionTask(0, this, context).run();
    }
}
