package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Executors for task continuations; DEFAULT runs them on the main thread.
public final class TaskExecutorSet {
    /**
     * Posts to the main looper, so steps never run inline.
     */
    public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;
}
