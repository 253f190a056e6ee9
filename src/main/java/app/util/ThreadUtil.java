package app.util;

import android.os.Handler;
import android.os.Looper;

// Main-thread helpers.
public final class ThreadUtil {
    // Runs at once on the main thread, else posts there.
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
