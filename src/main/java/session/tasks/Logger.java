/*
 * Thin wrappers over android.util.Log. debug maps to Log.d, warn to Log.w with or without a cause,
 * and error to Log.e with a cause.
 */
package session.tasks;

import android.util.Log;

// Session log lines, written through android.util.Log.
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
