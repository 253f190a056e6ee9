package media;

// A player's current tracks; EMPTY when the player offers none.
public final class Options {
    public static final Options EMPTY = new Options();
}
