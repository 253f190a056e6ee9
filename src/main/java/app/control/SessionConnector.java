package app.control;

import connections.ConnectedControllers;
import java.util.HashSet;
import java.util.Set;

// The session's side of controller connections: requests still pending, and the connected
// controllers (callSession and controllers are the same record).
public final class SessionConnector {
    public final ConnectedControllers callSession = new ConnectedControllers();
    /**
     * The same object as callSession, so a change made through either field shows in both.
     */
    public final ConnectedControllers controllers = callSession;
    public final Set<ControllerInfo> pendingRequests = new HashSet<>();

    // Without the timeline command (17) a controller sees only the current item, so any index means it.
    public int resolveIndex(ControllerInfo info, Player player, int index) {
        // For example, a request for index 5 while the current item is 2, without command 17,
        // resolves to 2.
        return player.isCommandAvailable(17) ? index : player.getCurrentIndex();
    }

    // Controllers get their own copy of the state.
    public SessionPlayer wrapPlayer(SessionPlayer state) {
        // null passes through as null. Otherwise each caller gets a fresh copy.
        return state == null ? null : state.snapshot();
    }
}
