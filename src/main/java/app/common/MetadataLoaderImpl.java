/*
 * Runs a font provider query on an executor and reports the typeface or the failure to the
 * callback on that executor's thread.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;
import app.callbacks.LoadCallback;
import java.util.concurrent.Executor;

// Fetches the emoji font from its provider on the executor it was handed.
public final class MetadataLoaderImpl implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final FontRequest request;

    public MetadataLoaderImpl(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(LoadCallback callback) {
        Executor current;
        synchronized (lock) {
            // Only the read of executor is locked; it must be set before load, since a null
            // executor fails at execute.
            current = executor;
        }
        current.execute(() -> {
            Typeface font;
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                    // A status other than STATUS_OK becomes a failure carrying the code.
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                font = FontsContract.buildTypeface(context, null, result.getFonts());
                if (font == null) throw new RuntimeException("Failed to load the emoji font");
            } catch (Throwable e) {
                // Any throwable from fetching or building goes to onFailed, and load's task ends
                // without calling onLoaded.
                callback.onFailed(e);
                return;
            }
            // Outside the try, so a throw from onLoaded is not reported as a failure.
            callback.onLoaded(font);
        });
    }
}
