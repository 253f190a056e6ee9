package session.tasks;

import app.control.SessionPlayer;

// The play button's rules: when it resumes rather than pauses, and what resuming does.
public final class PlaybackActions {
    public static final String TAG = "PlaybackActions";

    // Resumes when not set to play, idle (1), ended (4), or suppressed while playIfSuppressed.
    public static boolean canResume(SessionPlayer player, boolean playIfSuppressed) {
        // A null player never resumes; a ready, playing, unsuppressed player pauses instead.
        return player != null && (!player.playWhenReady || player.playbackState == 1 || player.playbackState == 4
                || playIfSuppressed && player.suppressionReason != 0);
    }

    // Needs the play/pause command (1); idle or ended playback is prepared again (buffering, 2).
    public static void resume(SessionPlayer player) {
        // Without the play/pause command, nothing changes.
        if (!player.isCommandAvailable(1)) return;
        if (player.playbackState == 1 || player.playbackState == 4) player.playbackState = 2;
        player.playWhenReady = true;
    }
}
