package text;

// Current cues; EMPTY when the player offers none.
public final class CueGroup {
    /**
     * A single shared instance stands for no cues.
     */
    public static final CueGroup EMPTY = new CueGroup();
}
