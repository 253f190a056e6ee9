/*
 * Wraps each load job in a FutureTask that is also a BitmapResult, hands it to the executor and
 * returns that same task, so callers can wait on or cancel the job it runs.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import jobs.LoadCallable;

// Runs load jobs on an executor.
public final class FutureExecutorImpl implements FutureExecutor {
    public final Executor executor;

    public FutureExecutorImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public BitmapResult submit(LoadCallable job) {
        Task task = new Task(job);
        executor.execute(task);
        return task;
    }

    static final class Task extends FutureTask<Object> implements BitmapResult {
        Task(LoadCallable job) {
            super(job);
        }
    }
}
