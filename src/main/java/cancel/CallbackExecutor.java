/*
 * Adapts a Handler to Executor, so callbacks run on that handler's thread.
 */
package cancel;

import android.os.Handler;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Runs callbacks on a handler's thread.
public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false once the handler's looper is exiting. Throwing tells the caller that
        // the command will never run.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
