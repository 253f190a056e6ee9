package session.tasks;

// Told once a result has been published.
public interface ResultCallback {
    /**
     * Called after the result is published, not before.
     */
    void onComplete();
}
