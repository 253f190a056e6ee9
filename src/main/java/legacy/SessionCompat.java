package legacy;

import android.media.session.MediaSession;

// The legacy session's implementation: its token wraps the platform session's token.
public final class SessionCompat {
    public final Token token;

    public SessionCompat(MediaSession.Token platformToken) {
        // Each session keeps this one token object for its whole lifetime.
        token = new Token(platformToken);
    }

    public static final class Token {
        public final MediaSession.Token platformToken;

        Token(MediaSession.Token platformToken) {
            this.platformToken = platformToken;
        }
    }
}
