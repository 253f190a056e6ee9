package app.control;

// Picks the session a connecting controller gets; the app supplies the rule as the registry.
public final class SessionManager {
    /**
     * Supplied by the app and fixed for the life of this manager.
     */
    public final Registry registry;

    public SessionManager(Registry registry) {
        this.registry = registry;
    }

    public interface Registry {
        Session resolve(ControllerInfo info);
    }
}
