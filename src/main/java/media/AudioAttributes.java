package media;

// Audio attributes; DEFAULT when the player offers none.
public final class AudioAttributes {
    /**
     * A single shared instance is used each time the player offers none.
     */
    public static final AudioAttributes DEFAULT = new AudioAttributes();
}
