package app.util;

import android.os.Handler;
import android.os.Looper;

// Main-thread helpers.
public final class ThreadUtil {
    // Runs at once on the main thread, else posts there.
    public static void runOnMain(Runnable task) {
        // Off the main thread, each call makes a new main-looper Handler to post task.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else new Handler(Looper.getMainLooper()).post(task);
    }
}
