package app.transport.model;

import java.util.Map;

// An event to send, with its metadata.
public final class TransportEvent {
    public final Map<String, String> metadata;

    public TransportEvent(Map<String, String> metadata) {
        // Immutable copy; null keys or values throw.
        this.metadata = Map.copyOf(metadata);
    }
}
