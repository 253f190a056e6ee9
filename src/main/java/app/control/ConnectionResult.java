package app.control;

import collect.ItemList;
import media.SessionKey;

// What a session grants a connecting controller; a null list means the session's default.
public final class ConnectionResult {
    public final SessionCommands allowedCommands;
    public final SessionKey sessionKey;
    public final ItemList sessionActivity, playbackActions;

    /**
     * Stored as given, with no copy; either list may be null to take the session's default.
     */
    public ConnectionResult(SessionCommands allowedCommands, SessionKey sessionKey, ItemList sessionActivity, ItemList playbackActions) {
        this.allowedCommands = allowedCommands;
        this.sessionKey = sessionKey;
        this.sessionActivity = sessionActivity;
        this.playbackActions = playbackActions;
    }
}
