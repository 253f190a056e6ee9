package text;

// Current cues; EMPTY when the player offers none.
public final class VideoDefaults {
    public static final VideoDefaults EMPTY = new VideoDefaults();
}
