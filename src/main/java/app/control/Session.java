package app.control;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.KeyEvent;
import callback.Listener;
import collect.ItemList;
import java.util.List;
import java.util.Set;
import legacy.SessionCompat;
import media.SessionKey;
import mediacompat.MediaSessionHolder;
import results.Results;
import session.tasks.PlaybackActions;

// A media session: its player and state, the controller calling in, and what connecting controllers get.
public final class Session {
    // The session is its own implementation.
    public final Session controller = this;
    public final LegacyStub legacyStub = new LegacyStub();
    public final Holder sessionCompat = new Holder();
    public final Config sessionConfig = new Config();
    public final ControllerDispatcher dispatcher = new ControllerDispatcher(this);
    public final PlayerWrapper playerWrapper = new PlayerWrapper(this);
    public final SessionKey key = new SessionKey();
    /**
     * Stays null until assigned; handleMediaButton returns false while it is null.
     */
    public Player player;
    public SessionPlayer playbackState;
    public Listener listener;
    // The session answers connecting controllers itself (onConnect).
    public final Object sessionCallback = this;
    /**
     * Starts empty, so onConnect grants nothing until this is replaced.
     */
    public SessionCommands commands = SessionCommands.EMPTY;
    public ItemList defaultSessionActivity, defaultPlaybackActions;
    public Bundle defaultSessionExtras = Bundle.EMPTY, sessionInfo;
    public String sessionId;
    public boolean autoReconnect, playIfSuppressed, closed;
    /**
     * The controller whose call is being handled. forward, handle, replaceItems and accepted media
     * button intents set it, and nothing here clears it.
     */
    ControllerInfo current;

    // Creates the platform media session in the given context; the compat holder keeps it and the
    // legacy stub keeps its token.
    public Session(Context context) {
        // The platform session is built here, so its token exists before either holder is filled.
        MediaSession mediaSession = new MediaSession(context, "Session");
        sessionCompat.impl = new MediaSessionHolder(mediaSession);
        legacyStub.sessionHolder.impl = new SessionCompat(mediaSession.getSessionToken());
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Reads the same flag as isClosed, so a closed session always counts as released.
     */
    public boolean isReleased() {
        return closed;
    }

    public ControllerInfo currentController() {
        return current;
    }

    public SessionPlayer currentState() {
        return playbackState;
    }

    /**
     * Replaces rather than merges: commands missing from available are removed. playbackState must
     * be set first.
     */
    public void updateAvailableCommands(Set<Integer> available) {
        playbackState.commands.clear();
        playbackState.commands.addAll(available);
    }

    // Every controller gets the session's commands; null lists mean the session defaults.
    public ConnectionResult onConnect(ControllerInfo info) {
        return new ConnectionResult(commands, key, null, null);
    }

    public static boolean isPackageAllowed(ControllerInfo info) {
        // Only the system UI package passes. A null package name gives false, because the constant
        // is the receiver of equals.
        return "com.android.systemui".equals(info.remoteUserInfo.packageName);
    }

    public boolean isMediaNotificationController(ControllerInfo info) {
        // Both must hold. A missing hint reads as false.
        return info.trusted && info.connectionHints.getBoolean("androidx.media3.session.MediaNotificationManager");
    }

    public void forward(ControllerInfo info) {
        current = info;
    }

    // A play request from the controller.
    public void handle(ControllerInfo info, boolean play) {
        current = info;
        // current changes even when PlaybackActions.canResume refuses and nothing resumes.
        if (PlaybackActions.canResume(player, playIfSuppressed)) PlaybackActions.resume(player);
    }

    public Object replaceItems(ControllerInfo info, List<Object> items, int index, long position) {
        current = info;
        // The old items are cleared first, so none remain. Index and position are stored as given
        // and are not checked against the new list.
        player.timeline.clear();
        player.timeline.addAll(items);
        player.index = index;
        player.position = position;
        // The call always completes at once with code 0.
        return Results.completed(new CommandResult(0));
    }

    // Only a key-down ACTION_MEDIA_BUTTON intent carrying a key event is handled.
    public boolean onMediaButtonIntent(ControllerInfo info, Intent intent) {
        // An intent without the key extra gives null here and is refused below.
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Key-up events are refused, so one press is handled once, on key down.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Set only after the checks, so a refused intent leaves the previous controller in place.
        current = info;
        // Intents never get double-tap or repeat handling.
        return handleMediaButton(event, false, false);
    }

    // Runs the ActionDispatcher id for a media key: play (126) as a play request, play/pause (85, 79)
    // toggles; pause (127); keys 86 to 90: stop, next, previous, rewind, fast forward. Repeats are ignored.
    public boolean handleMediaButton(KeyEvent event, boolean doubleTap, boolean allowRepeat) {
        int keyCode = event.getKeyCode();
        // Keys 86 to 90 index the array by offset from STOP. For example, NEXT (87) gives 87 - 86
        // = 1, which selects id 3.
        int id = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ? 11
                : keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK ? 1
                : keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE ? 0
                : keyCode >= KeyEvent.KEYCODE_MEDIA_STOP && keyCode <= KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                        ? new int[] {7, 3, 4, 6, 5}[keyCode - KeyEvent.KEYCODE_MEDIA_STOP] : -1;
        // Any repeat count above 0 returns false, so a held key never dispatches again.
        if (id < 0 || player == null || event.getRepeatCount() > 0) return false;
        // current may be null when this is called directly rather than through
        // onMediaButtonIntent.
        new ActionDispatcher(dispatcher, id).execute(current);
        return true;
    }

    // The legacy (media1) side: its compat session holder and the player it mirrors.
    public static final class LegacyStub {
        public final Holder sessionHolder = new Holder();
        public Player player;

        public void updatePlayer(int seq, Player newPlayer) {
            // Only swaps the mirrored player reference.
            player = newPlayer;
        }
    }

    public static final class Holder {
        public Object impl;
    }

    public static final class Config {
        public Intent intent = new Intent();
    }
}
