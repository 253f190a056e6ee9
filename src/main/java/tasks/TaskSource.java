package tasks;

// Completion side of a PendingTask: only the first outcome sticks.
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public boolean trySetException(Exception exception) {
        // Returns false if the task already completed, which leaves it unchanged.
        return task.finish(null, exception);
    }
}
