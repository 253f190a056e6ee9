/*
 * Carries what a controller gets when its connection is accepted, in final fields set once by the
 * constructor. toBundle flattens only the two version numbers, the session id, the three extras
 * bundles and the platform token, plus caller-supplied connection hints, into a new Bundle. The
 * connector, granted commands, session key, item lists and both player states have no place in
 * that Bundle.
 */
package app.control;

import android.media.session.MediaSession;
import android.os.Bundle;
import collect.ItemList;
import media.SessionKey;

// What a controller receives on connecting: whole, in a BinderWrapper, in this process; otherwise
// the parts a Bundle can carry.
public final class SessionParams {
    /**
     * Key for the whole object; toBundle itself never writes it, so a Bundle from toBundle never
     * holds this key.
     */
    public static final String KEY_SESSION_BINDER = "session_params_binder";
    public final int libraryVersion, interfaceVersion;
    public final SessionConnector connector;
    public final String sessionId;
    public final ItemList sessionActivity, playbackActions;
    public final Bundle sessionInfo, tokenExtras, sessionExtras;
    public final SessionCommands allowedCommands;
    public final SessionKey sessionKey;
    public final SessionPlayer playerState, player;
    public final MediaSession.Token token;

    public SessionParams(int libraryVersion, int interfaceVersion, SessionConnector connector, String sessionId, ItemList sessionActivity,
            ItemList playbackActions, Bundle sessionInfo, SessionCommands allowedCommands, SessionKey sessionKey, SessionPlayer playerState,
            Bundle tokenExtras, Bundle sessionExtras, SessionPlayer player, MediaSession.Token token) {
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.connector = connector;
        this.sessionId = sessionId;
        this.sessionActivity = sessionActivity;
        this.playbackActions = playbackActions;
        this.sessionInfo = sessionInfo;
        this.allowedCommands = allowedCommands;
        this.sessionKey = sessionKey;
        this.playerState = playerState;
        this.tokenExtras = tokenExtras;
        this.sessionExtras = sessionExtras;
        this.player = player;
        this.token = token;
    }

    /**
     * Each call builds a fresh Bundle; a null connectionHints is stored as given, so the key is
     * present with a null value.
     */
    public Bundle toBundle(Bundle connectionHints) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putInt("interfaceVersion", interfaceVersion);
        bundle.putString("sessionId", sessionId);
        bundle.putBundle("sessionInfo", sessionInfo);
        bundle.putBundle("tokenExtras", tokenExtras);
        bundle.putBundle("sessionExtras", sessionExtras);
        // The platform token is Parcelable and goes in by reference, with no conversion.
        bundle.putParcelable("token", token);
        bundle.putBundle("connectionHints", connectionHints);
        return bundle;
    }
}
