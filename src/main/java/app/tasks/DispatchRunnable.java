/*
 * Runs main-thread work chosen by kind; only kind 1 acts and any other kind does nothing.
 */
package app.tasks;

import android.widget.Toast;

import chat.delta.rpc.RpcException;
import org.thoughtcrime.securesms.relay.EditRelayActivity;

// Main-thread work; kind 1 shows why a relay could not be saved.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DispatchRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // Kind 1 needs owner to be an EditRelayActivity and arg an RpcException.
                EditRelayActivity activity = (EditRelayActivity) owner;
                // The progress dialog is dismissed first, so the error toast is not shown over a
                // spinner.
                activity.progressDialog.dismiss();
                Toast.makeText(activity, ((RpcException) arg).getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
