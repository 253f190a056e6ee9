package app.holder;

// Holds a registered listener for the callbacks posted to it.
public final class ListenerHandle {
    public final Object listener;

    public ListenerHandle(Object listener) {
        this.listener = listener;
    }
}
