/*
 * Runs as a listener of a finished future and passes its outcome to one consumer: onSuccess with
 * the value, or onFailure with a throwable, one of the two per run.
 */
package app.futures;

import app.loader.FutureValues;
import app.results.ResultConsumer;
import java.util.concurrent.ExecutionException;

// Listener of a done future; kind 0 hands its value or its unwrapped failure to the consumer.
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final ListenableFuture future;
    public final ResultConsumer consumer;

    public CallbackRunnable(int kind, ListenableFuture future, ResultConsumer consumer) {
        this.kind = kind;
        this.future = future;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = FutureValues.getDone(future);
        } catch (ExecutionException e) {
            consumer.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            consumer.onFailure(e);
            return;
        }
        consumer.onSuccess(result);
    }
}
