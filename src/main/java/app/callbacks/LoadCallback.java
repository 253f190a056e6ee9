package app.callbacks;

import android.graphics.Typeface;

// Hears whether the emoji font loaded.
public interface LoadCallback {
    void onLoaded(Typeface font);

    /**
     * Receives the failure; a load reports through either this or onLoaded.
     */
    void onFailed(Throwable error);
}
