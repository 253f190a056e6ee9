package callback;

import java.util.List;

// Hears a player's or controller's changes; only playlist changes are delivered so far.
public interface Listener {
    /**
     * Empty by default, so implementers override only what they handle.
     */
    default void onPlaylistChanged(List queue) {
    }
}
