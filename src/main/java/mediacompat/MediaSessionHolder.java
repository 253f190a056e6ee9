package mediacompat;

import android.media.session.MediaSession;

// A compat session's framework media session.
public final class MediaSessionHolder {
    public final MediaSession mediaSession;

    public MediaSessionHolder(MediaSession mediaSession) {
        this.mediaSession = mediaSession;
    }
}
