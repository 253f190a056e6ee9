package session.tasks;

// One call made on each listener of a player's or an analytics listener set.
public interface ListenerAction {
    /**
     * Called once for each listener in the set.
     */
    void invoke(Object listener);
}
