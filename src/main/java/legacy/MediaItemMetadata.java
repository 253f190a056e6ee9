package legacy;

import android.graphics.Bitmap;

// How the legacy queue describes an item: id, title and artwork (null when there is none).
public final class MediaItemMetadata {
    public final String mediaId, title;
    /**
     * Null when the item has no artwork; readers must allow for that.
     */
    public final Bitmap artwork;

    public MediaItemMetadata(String mediaId, String title, Bitmap artwork) {
        this.mediaId = mediaId;
        this.title = title;
        this.artwork = artwork;
    }
}
