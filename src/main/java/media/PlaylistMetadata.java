package media;

// Playlist metadata; EMPTY when the player offers none.
public final class PlaylistMetadata {
    /**
     * A single shared instance is used each time the player offers none.
     */
    public static final PlaylistMetadata EMPTY = new PlaylistMetadata();
}
