/*
 * Sends ActionDispatcher ids to one session's player and compares a snapshot string of index,
 * position, repeat mode, shuffle flag, playback state and playWhenReady.
 */
package app.control;

import java.util.List;
import org.junit.Test;

public class ActionDispatcherControlTest extends ControlFixture {
    /**
     * Runs every id in order on the same session, so state builds up across calls and each assert
     * sees what the earlier ones left.
     */
    static String run(Session s, int... ids) {
        for (int id : ids) new ActionDispatcher(s.dispatcher, id).execute(null);
        Player p = s.player;
        return p.index + " " + p.position + " " + p.repeatMode + " " + p.shuffleModeEnabled + " " + p.playbackState + " " + p.playWhenReady;
    }

    @Test
    public void idsRunPlayerActions() {
        // session(1) gives the player command 1, and the timeline has two items so index changes
        // have room.
        Session s = session(1);
        s.player.timeline.addAll(List.of("a", "b"));
        assertEquals("1 10000 2 true 2 true", run(s, 3, 5, 6, 8, 10, 9, 1));
        assertEquals("0 0 2 true 1 false", run(s, 4, 4, 1, 7));
        // Id 42 sets the playback state from 1 to 2 and playWhenReady to true, and id 0 then
        // clears only playWhenReady.
        assertEquals("0 0 2 true 2 true", run(s, 42));
        assertEquals("0 0 2 true 2 false", run(s, 0));
    }
}
