package app.control;

// Runs a player task on the session's current player, unless the session has none.
public final class PlayerActions {
    public static void execute(PlayerWrapper wrapper, PlayerTask task) {
        Player player = wrapper.session.player;
        // Reads the player at call time, so a replaced player is the one that gets the task.
        if (player != null) task.run(player);
    }
}
