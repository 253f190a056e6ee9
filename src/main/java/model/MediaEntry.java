package model;

import android.os.Bundle;

// One media entry, known by its key.
public final class MediaEntry {
    public final String key;

    public MediaEntry(String key) {
        this.key = key;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Only the key goes into the bundle, under "key".
        bundle.putString("key", key);
        return bundle;
    }
}
