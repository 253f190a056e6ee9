/*
 * Completes at most once, with a result, a failure or a cancellation; set, setException and cancel
 * all go through finish, which stores the state under the lock, wakes waiting get calls and takes
 * the listener list. Listeners added before completion run after done(), later ones at once. Both
 * get forms wait on the monitor, then report returns the value or throws for a failure or
 * cancellation.
 */
package app.futures;

import android.util.Log;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Future completed by hand; value holds null, then the result, a Failure or a CancelledValue.
public class BaseFuture<V> implements ListenableFuture<V> {
    /**
     * Stands in the value field for a null result, since a null value field means not yet done.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    private ArrayList<Runnable> listeners = new ArrayList<>();

    public boolean set(V result) {
        return finish(result == null ? NULL : result);
    }

    public boolean setFuture(V result) {
        return set(result);
    }

    public boolean setException(Throwable failure) {
        return finish(new Failure(failure));
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return finish(new CancelledValue());
    }

    // Runs after the state is set and before the listeners.
    protected void done() {
    }

    private boolean finish(Object state) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            // A later completion is refused and returns false, so the first of set, setException
            // or cancel wins.
            if (value != null) return false;
            value = state;
            waiting = listeners;
            // A null list tells addListener the future is done, so nothing can be queued after the
            // list has been taken.
            listeners = null;
            notifyAll();
        }
        done();
        for (Runnable listener : waiting) listener.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable call = () -> {
            // An executor that throws on execute is logged, so finish still goes on to the
            // remaining listeners.
            try {
                executor.execute(listener);
            } catch (RuntimeException e) {
                Log.e("BaseFuture", "Listener " + listener + " failed", e);
            }
        };
        synchronized (this) {
            if (listeners != null) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledValue;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) wait();
        }
        return report();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            // The time left is recomputed after each wake-up; a 100 ms timeout woken after 40 ms
            // waits about 60 ms more.
            for (long left; value == null; TimeUnit.NANOSECONDS.timedWait(this, left)) {
                if ((left = end - System.nanoTime()) <= 0) throw new TimeoutException();
            }
        }
        return report();
    }

    private V report() throws ExecutionException {
        Object state = value;
        if (state instanceof CancelledValue) throw new CancellationException("Task was cancelled.");
        if (state instanceof Failure) throw new ExecutionException(((Failure) state).cause);
        return state == NULL ? null : (V) state;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
