package app.control;

import callback.Listener;
import java.util.ArrayList;

// A controller of one session; connected while that session is open, with the session's commands.
public class Controller {
    public final Session session;
    public Listener listener;

    public Controller(Session session) {
        this.session = session;
    }

    public boolean isConnected() {
        // A null session counts as not connected rather than throwing.
        return session != null && !session.isClosed();
    }

    public SessionCommands getAvailableCommands() {
        // Unlike isConnected, this throws when session is null.
        return session.commands;
    }

    public static void notifyPlaylistChanged(Listener listener, ArrayList queue) {
        listener.onPlaylistChanged(queue);
    }
}
