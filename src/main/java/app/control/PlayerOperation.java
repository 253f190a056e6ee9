package app.control;

// An operation a controller asks of the player.
public interface PlayerOperation {
    /**
     * info tells which controller asked for the operation.
     */
    void perform(Player player, ControllerInfo info);
}
