package media;

// A media track's format.
public final class TrackFormat {
}
