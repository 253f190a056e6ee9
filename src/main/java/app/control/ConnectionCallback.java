package app.control;

import java.util.List;

// Told of a controller connecting to the session's player.
public interface ConnectionCallback {
    /**
     * items is a raw List, so its element type is left to the caller.
     */
    void onConnect(Player player, ControllerInfo info, List items);
}
