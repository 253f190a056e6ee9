package mediasession;

import app.control.Player;
import app.control.Session;
import callback.Listener;

// Listens to a session's player on behalf of that session.
public final class SessionPlayerListener implements Listener {
    public final Session session;
    /**
     * Fixed at creation; a different player needs a new listener.
     */
    public final Player player;

    public SessionPlayerListener(Session session, Player player) {
        this.session = session;
        this.player = player;
    }
}
