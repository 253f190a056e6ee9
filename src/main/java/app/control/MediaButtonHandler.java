package app.control;

import android.view.KeyEvent;

// Holds a play/pause key back to tell single from double taps; the session's task clears it.
public final class MediaButtonHandler {
    public final Session session;
    /**
     * Starts null, meaning no key is held back.
     */
    public KeyEvent pendingEvent;

    public MediaButtonHandler(Session session) {
        this.session = session;
    }
}
