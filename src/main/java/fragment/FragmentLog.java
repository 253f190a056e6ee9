package fragment;

import android.util.Log;

// Fragment manager logging: a level is logged when the "FragmentManager" tag allows it.
public final class FragmentLog {
    public static boolean isLoggable(int level) {
        // Levels below the tag's setting return false; the default threshold is INFO.
        return Log.isLoggable("FragmentManager", level);
    }
}
