package playback;

import android.net.Uri;

// Playback shared by audio views: the player, the audio it has loaded, and whether a seek bar is being dragged.
public final class PlaybackProgress {
    public final AudioPlayer player;
    public Uri loaded;
    public boolean tracking;

    public PlaybackProgress(AudioPlayer player) {
        this.player = player;
    }

    public boolean canSeekTo(Uri audio) {
        // False for null audio or when nothing is loaded, since equals(null) is false.
        return audio != null && audio.equals(loaded);
    }
}
