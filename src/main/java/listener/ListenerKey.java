package listener;

// Identifies a registered listener by the listener object and its type name.
public final class ListenerKey {
    public final Object listener;
    public final String type;

    public ListenerKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Needs the same listener object, not an equal one, plus an equal type name.
        return o instanceof ListenerKey && ((ListenerKey) o).listener == listener && ((ListenerKey) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        // Identity hash, to match the identity test in equals.
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }
}
