package session.tasks;

// Takes a result.
public interface ResultConsumer {
    /**
     * Receives the published result, typed as Object.
     */
    void accept(Object obj);
}
