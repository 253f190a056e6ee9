package legacy;

import app.legacyplayer.LegacyPlayer;

// Adapts legacy component callbacks onto their legacy player.
public final class ListenerAdapter {
    /**
     * Every adapted callback is forwarded to this player.
     */
    public final LegacyPlayer player;

    public ListenerAdapter(LegacyPlayer player) {
        this.player = player;
    }
}
