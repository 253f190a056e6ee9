/*
 * Reads a future's result while ignoring interrupts. getDone first requires the future to be
 * finished. await keeps calling get until it returns. Any interrupt caught along the way is
 * re-raised on the thread in finally, so callers still see it. An ExecutionException from the
 * future propagates unchanged.
 */
package app.loader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

// Reads a future's value without being interrupted; getDone requires a future already done.
public final class FutureValues {
    public static Object getDone(Future future) throws ExecutionException {
        // Guards against blocking: a future that is not done fails at once with
        // IllegalStateException instead of waiting.
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        return await(future);
    }

    public static Object await(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // An interrupt is remembered and get is retried, so the wait is never cut
                    // short.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
}
