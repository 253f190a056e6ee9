package callcore;

// One call's connection; its events go to the listener.
public final class CallConnection {
    public final CallEventListener listener;

    /**
     * Keeps the listener as given; null is not rejected.
     */
    public CallConnection(CallEventListener listener) {
        this.listener = listener;
    }
}
