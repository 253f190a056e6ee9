package media;

// A player's current tracks; EMPTY when the player offers none.
public final class Tracks {
    /**
     * A single shared instance is used each time the player offers none.
     */
    public static final Tracks EMPTY = new Tracks();
}
