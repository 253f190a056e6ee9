package app.routing;

import java.util.List;

// The audio endpoints available right now.
public final class EndpointState {
    /**
     * Kept as given, not copied.
     */
    public final List<AudioEndpoint> available;

    public EndpointState(List<AudioEndpoint> available) {
        this.available = available;
    }
}
