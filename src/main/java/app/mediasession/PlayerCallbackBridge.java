package app.mediasession;

// Receives renderer and component callbacks on behalf of its player.
public final class PlayerCallbackBridge {
    /**
     * The player these callbacks act on behalf of.
     */
    public final PlayerCore player;

    public PlayerCallbackBridge(PlayerCore player) {
        this.player = player;
    }
}
