/*
 * Forwards either load outcome to the wrapped callback and then shuts the executor down, after
 * which it accepts no new tasks.
 */
package app.common;

import android.graphics.Typeface;
import app.callbacks.LoadCallback;
import java.util.concurrent.ThreadPoolExecutor;

// Passes a load's outcome to the callback, then shuts the loading executor down.
public final class LoadCallbackAdapter implements LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Typeface font) {
        try {
            callback.onLoaded(font);
        } finally {
            // In finally, so shutdown happens even if the callback throws; that exception still
            // propagates, and tasks already queued still run.
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
