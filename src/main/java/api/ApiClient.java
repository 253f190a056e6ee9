package api;

import android.content.Context;

import java.util.HashMap;

import app.holder.ClientApi;
import listener.ListenerKey;
import tasks.PendingTask;

// Client of a play-services API; keeps each registered listener's removal by its key.
public class ApiClient {
    public final Context context;
    public final ClientApi api;
    public final ClientOptions options;
    public final ClientSettings settings;
    public final HashMap<ListenerKey, Runnable> listeners = new HashMap<>();

    public ApiClient(Context context, ClientApi api, ClientOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    // The task's result tells whether the key was registered.
    public PendingTask unregisterListener(ListenerKey key, int methodKey) {
        Runnable removal;
        // Only the map access is locked; the removal runs after release, so it doesn't hold up
        // other listener changes.
        synchronized (listeners) {
            removal = listeners.remove(key);
        }
        if (removal != null) {
            removal.run();
        }
        // The task is finished at once: true when a removal ran, false for an unknown key.
        PendingTask task = new PendingTask();
        task.finish(removal != null, null);
        return task;
    }
}
