package app.control;

// A command run for the controller that sent it.
public interface Command {
    /**
     * ControllerDispatcher calls this on the main thread.
     */
    void execute(ControllerInfo info);
}
