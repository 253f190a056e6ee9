package app.control;

// A session-side task run for a controller's call under a sequence number.
public interface SessionTask {
    /**
     * seq is the sequence number of the controller's call. The return value is the task's result.
     */
    Object execute(Session session, ControllerInfo info, int seq);
}
