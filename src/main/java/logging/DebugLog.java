/*
 * Writes every message to android.util.Log under the single tag, at info, debug or error level.
 */
package logging;

import android.util.Log;

// Debug log of the onboarding flow.
public final class DebugLog {
    static final String TAG = "DebugLog";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
