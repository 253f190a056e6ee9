/*
 * Checks three CountingUpdater forms in turn, one setting the player position, one replacing the
 * timeline and one passing sequence, index and position to a callback.
 */
package app.control;

import app.dispatch.CountingUpdater;
import java.util.List;
import org.junit.Test;

public class CountingUpdaterControlTest extends ControlFixture {
    @Test
    public void performExecuteAndCall() throws Exception {
        Session s = session();
        Player p = s.player;
        p.timeline.addAll(List.of("a", "b"));
        p.index = 1;
        // Trace: perform sets position to 5, execute swaps the timeline for [x, y] and leaves
        // index 1, and call passes sequence 7, index 3 and position 4. The string ends as "[x, y]
        // 1 5 734".
        new CountingUpdater(new SessionConnector(), 5L, 0, 0).perform(p, null);
        new CountingUpdater(List.of("x", "y"), 9L, -1, 0).execute(s, null, 0);
        String[] got = {p.timeline + " " + p.index + " " + p.position};
        new CountingUpdater(new RemoteController(null), 4L, 3, 0).call((c, seq, i, pos) -> got[0] += " " + seq + i + pos, 7);
        assertEquals("[x, y] 1 5 734", got[0]);
    }
}
