package tasks;

// Work run once a task completes; its result becomes the next task's result.
public interface TaskContinuation {
    /**
     * An exception thrown here becomes the next task's exception.
     */
    Object then(PendingTask task) throws Exception;
}
