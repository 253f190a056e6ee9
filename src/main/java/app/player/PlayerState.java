package app.player;

import java.util.ArrayList;
import java.util.List;

// What analytics read of a player: its timeline (period uids in order) and the current period's index.
public class PlayerState {
    public final ArrayList<Object> timeline = new ArrayList<>();
    public int currentPeriodIndex;

    public List<Object> getTimeline() {
        // Immutable copy: later timeline edits don't show in it, and a null uid makes it throw.
        return List.copyOf(timeline);
    }
}
