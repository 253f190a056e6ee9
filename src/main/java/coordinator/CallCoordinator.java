package coordinator;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

import app.routing.AudioEndpoint;
import app.routing.EndpointState;
import app.util.ThreadUtil;
import chat.delta.rpc.Rpc;

// Coordinates a call: answers over RPC, audio endpoint choice, relay usage and errors.
public final class CallCoordinator {
    public final Context context;
    public final Rpc rpc;
    public final Value relayUsage = new Value();
    public Object pendingObserver;
    public AudioEndpoint selected;

    public CallCoordinator(Context context, Rpc rpc) {
        this.context = context;
        this.rpc = rpc;
    }

    public void selectEndpoint(AudioEndpoint endpoint) {
        // Always reapplies routing, even when the endpoint is unchanged.
        selected = endpoint;
        refresh();
    }

    // A selected endpoint that is no longer available is dropped.
    public void onEndpointsChanged(EndpointState state) {
        // Uses contains, so equals decides whether the endpoint is still available.
        if (selected != null && !state.available.contains(selected)) selected = null;
        refresh();
    }

    // Routes call audio to the selected endpoint: the speaker, else the earpiece.
    public void refresh() {
        // No selection turns the speakerphone off.
        context.getSystemService(AudioManager.class).setSpeakerphoneOn(selected != null && selected.speaker);
    }

    public void showError(String message) {
        // Toast needs the main thread, so this may be called from any thread.
        ThreadUtil.runOnMain(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    // The value last published.
    public static final class Value {
        public Boolean value;

        public void publish(Boolean value) {
            this.value = value;
        }
    }
}
