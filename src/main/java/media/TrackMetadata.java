package media;

import android.net.Uri;

// A track's artwork, as bytes or as a URI.
public final class TrackMetadata {
    public final byte[] artworkData;
    public final Uri artworkUri;

    public TrackMetadata(byte[] artworkData, Uri artworkUri) {
        this.artworkData = artworkData;
        this.artworkUri = artworkUri;
    }
}
