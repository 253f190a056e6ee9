/*
 * A one-shot result cell. finish records the outcome under the lock, then runs the queued steps.
 * whenDone queues a step, or dispatches it at once if the task is already complete. The continue
 * methods chain a new task whose outcome comes from the continuation.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

// Result of an asynchronous call: completes once with a result or an exception, then runs what waits on it.
public final class PendingTask {
    public boolean complete;
    public Object result;
    public Exception exception;
    final ArrayList<Runnable> waiting = new ArrayList<>();

    public boolean finish(Object value, Exception error) {
        ArrayList<Runnable> steps;
        synchronized (this) {
            if (complete) {
                // A second finish is ignored and returns false, so the first outcome stays.
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            // The queue is copied and cleared inside the lock, so each step runs once, and the
            // steps then run without the lock held.
            steps = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable step : steps) {
            step.run();
        }
        return true;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task's exception comes back wrapped in a RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    void whenDone(Executor executor, Runnable step) {
        synchronized (this) {
            if (!complete) {
                // The wrapper makes the step go to the executor rather than run on the thread that
                // calls finish.
                waiting.add(() -> executor.execute(step));
                return;
            }
        }
        // The task is already complete, so the step is dispatched at once, outside the lock.
        executor.execute(step);
    }

    public PendingTask continueWith(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        whenDone(executor, () -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                // A continuation that throws fails the next task with that exception.
                next.finish(null, e);
            }
        });
        return next;
    }

    // The continuation returns a task, and the next task completes as that one does.
    public PendingTask continueWithTask(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        whenDone(executor, () -> {
            try {
                PendingTask inner = (PendingTask) continuation.then(this);
                // Reads inner's fields rather than calling getResult, so a failed inner passes its
                // exception on unwrapped. Runnable::run completes next on whichever thread
                // finishes inner.
                inner.whenDone(Runnable::run, () -> next.finish(inner.result, inner.exception));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
