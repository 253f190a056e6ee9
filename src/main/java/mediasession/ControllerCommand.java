package mediasession;

// A queued controller command; one cancelled before it runs is dropped.
public final class ControllerCommand {
    /**
     * Volatile so a cancel made on another thread is seen before the command runs.
     */
    public volatile boolean cancelled;
}
