package media;

// Playlist metadata; EMPTY when the player offers none.
public final class Rating {
    public static final Rating EMPTY = new Rating();
}
