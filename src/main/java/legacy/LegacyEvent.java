package legacy;

// One call made on each listener of the legacy player's listener set.
public interface LegacyEvent {
    /**
     * The listener comes as Object, so each event casts it itself.
     */
    void invoke(Object listener);
}
