package emoji;

import android.text.Editable;

// The one editable factory shared by all emoji-aware EditTexts; watcherClass is the layout's change watcher.
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * volatile, so an instance set on one thread is seen by all.
     */
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;
}
