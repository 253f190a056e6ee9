package support;

import tasks.PendingTask;
import tasks.TaskContinuation;

// Continuation that passes the finished task's result on, or its failure.
public final class ResultContinuation implements TaskContinuation {
    public static final ResultContinuation INSTANCE = new ResultContinuation();

    @Override
    public Object then(PendingTask task) {
        // A failure rethrows wrapped, so continueWith passes it on as the next task's exception.
        return task.getResult();
    }
}
