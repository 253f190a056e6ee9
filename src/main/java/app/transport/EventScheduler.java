package app.transport;

import app.transport.backend.Backend;
import app.transport.guard.Guard;
import java.util.HashMap;
import java.util.logging.Logger;

// Schedules events through the backend named by their target, storing them under the guard.
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("EventScheduler");
    /**
     * Keyed by backend name, matching TransportTarget.backendName.
     */
    public final HashMap<String, Backend> backends = new HashMap<>();
    /**
     * Storage goes through this guard.
     */
    public final Guard guard;

    public EventScheduler(Guard guard) {
        this.guard = guard;
    }
}
