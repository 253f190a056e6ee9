package app.control;

import android.graphics.Bitmap;
import legacy.MediaItemMetadata;
import media.MediaItemRef;

// Builds legacy queue metadata for one item, with artwork when there is some.
public final class MediaItemUtils {
    public static MediaItemMetadata buildMetadata(MediaItemRef item, Bitmap artwork) {
        // artwork may be null; it is passed through as given.
        return new MediaItemMetadata(item.mediaId, item.title, artwork);
    }
}
