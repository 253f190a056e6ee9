package app.control;

import android.os.Binder;

// Carries connection parameters to a controller in this process as a binder.
public final class BinderWrapper extends Binder {
    public final SessionParams params;

    /**
     * Keeps params by reference; the binder makes no copy of them.
     */
    public BinderWrapper(SessionParams params) {
        this.params = params;
    }
}
