package app.control;

// The session's player as tasks see it: whichever player the session holds when the task runs.
public final class PlayerWrapper {
    /**
     * Keeps the session, not the player, so a swapped player is picked up.
     */
    public final Session session;

    public PlayerWrapper(Session session) {
        this.session = session;
    }
}
