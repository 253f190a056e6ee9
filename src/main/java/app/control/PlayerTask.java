package app.control;

// Work to run on a session's player.
public interface PlayerTask {
    /**
     * PlayerActions makes this call only when there is a player, so player is non-null from there.
     */
    void run(Player player);
}
