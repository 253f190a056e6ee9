package app.common;

import app.callbacks.LoadCallback;

// Loads the emoji font and its metadata, reporting to a callback.
public interface MetadataLoader {
    /**
     * The outcome arrives through the callback's onLoaded or onFailed.
     */
    void load(LoadCallback callback);
}
