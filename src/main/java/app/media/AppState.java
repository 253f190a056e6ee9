package app.media;

// App-wide state: whether an account is set up and usable, guarded by lock.
public final class AppState {
    public final Object lock = new Object();
    public boolean enabled;

    public void reset() {
        // Under lock, so readers holding the same lock see the reset.
        synchronized (lock) {
            enabled = false;
        }
    }
}
