package app.legacyplayer;

import app.mediasession.ListenerSet;
import app.player.PlayerState;

// The legacy player: its timeline, its listeners and the flag they hear of as event 23.
public final class LegacyPlayer extends PlayerState {
    public boolean playerFlag;
    /**
     * Created per player, so its listeners and sent set are its own.
     */
    public final ListenerSet listeners = new ListenerSet();
}
