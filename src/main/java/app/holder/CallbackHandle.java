package app.holder;

// Holds the callback that posted runnables hand their values to.
public final class CallbackHandle {
    public final Object callback;

    public CallbackHandle(Object callback) {
        this.callback = callback;
    }
}
