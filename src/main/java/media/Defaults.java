package media;

// Audio attributes; DEFAULT when the player offers none.
public final class Defaults {
    public static final Defaults DEFAULT = new Defaults();
}
