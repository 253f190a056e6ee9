package app.mediasession;

// Relays media source events to its owner's analytics.
public final class EventRelay {
    /**
     * The host whose analytics the relayed events reach.
     */
    public final PlayerHost owner;

    public EventRelay(PlayerHost owner) {
        this.owner = owner;
    }
}
