package subtitle;

import java.util.List;

// Subtitle cues shown from startTime for duration (microseconds; startTime may be unset, Long.MIN_VALUE + 1).
public final class TimedCues {
    public final List<String> cues;
    /**
     * Long.MIN_VALUE + 1 marks an unset start; test for it, not for zero.
     */
    public final long startTime;
    public final long duration;

    public TimedCues(List<String> cues, long startTime, long duration) {
        this.cues = cues;
        this.startTime = startTime;
        this.duration = duration;
    }
}
