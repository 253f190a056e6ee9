package controllers;

import app.control.SessionCommands;
import media.SessionKey;

// One connected controller's grant, and the sequence numbers handed to its calls (from 0).
public final class ControllerInfoHolder {
    public final SessionCommands allowedCommands;
    public final SessionKey sessionKey;
    int next;

    public ControllerInfoHolder(SessionCommands allowedCommands, SessionKey sessionKey) {
        this.allowedCommands = allowedCommands;
        this.sessionKey = sessionKey;
    }

    /**
     * Synchronized so concurrent calls never get the same number; the first call returns 0.
     */
    public synchronized int getSequenceNumber() {
        return next++;
    }
}
