/*
 * Models a player whose playlist is the timeline list, with the current item tracked by index and
 * position; navigation methods move those two fields and the getters read the state straight back.
 */
package app.control;

import android.os.SystemClock;
import android.util.Pair;
import callback.Listener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// Stand-in for the media engine's player: the playlist is its timeline, plus a current index and
// position; controls change that state and the getters answer from it.
public final class Player extends SessionPlayer {
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public int index;
    public long position;

    // Idle (state 1), volume 1, seek increments 5 s back and 15 s forward, no commands.
    public Player() {
        super(null, 0, null, null, null, 0, null, 0, false, null, new ArrayList<>(), 0, null, 1f, null, null, null, 0, false, false,
                0, 0, 1, false, false, null, 5000, 15000, 3000, null, null);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public Object createPositionInfo() {
        return Pair.create(index, position);
    }

    public Object createSessionPositionInfo() {
        // Stamps the position pair with elapsedRealtime, the milliseconds since boot, as (time,
        // (index, position)).
        return Pair.create(SystemClock.elapsedRealtime(), createPositionInfo());
    }

    public Object getPlayerError() { return playerError; }
    public Object getPlaybackParameters() { return playbackParameters; }
    public int getRepeatMode() { return repeatMode; }
    public boolean getShuffleModeEnabled() { return shuffleModeEnabled; }
    public Object getVideoSize() { return videoSize; }
    /**
     * Returns a copy, so callers cannot change the playlist through it.
     */
    public List<Object> getTimeline() { return new ArrayList<>(timeline); }
    public Object getPlaylistMetadata() { return playlistMetadata; }
    public float getVolume() { return volume; }
    public Object getAudioAttributes() { return audioAttributes; }
    public Object getCurrentCues() { return cues; }
    public Object getDeviceInfo() { return deviceInfo; }
    public int getDeviceVolume() { return deviceVolume; }
    public boolean isDeviceMuted() { return deviceMuted; }
    public boolean getPlayWhenReady() { return playWhenReady; }
    public int getPlaybackSuppressionReason() { return suppressionReason; }
    public int getPlaybackState() { return playbackState; }
    public boolean isPlaying() { return playing; }
    public boolean isLoading() { return loading; }
    public Object getMediaMetadata() { return mediaMetadata; }
    public long getSeekBackIncrement() { return seekBackIncrement; }
    public long getSeekForwardIncrement() { return seekForwardIncrement; }
    public long getMaxSeekToPreviousPosition() { return maxSeekToPrevious; }
    public Object getCurrentTracks() { return tracks; }
    public Object getTrackSelectionParameters() { return trackSelectionParameters; }
    /**
     * A copy as well; changing it leaves the player's commands alone.
     */
    public Set<Integer> getAvailableCommands() { return new HashSet<>(commands); }
    public SessionPlayer getPlayerState() { return snapshot(); }
    public int getCurrentIndex() { return index; }
    public long getCurrentPosition() { return position; }

    public Object getMedia() {
        // Null when the index is past the end, as with an empty playlist.
        return index < timeline.size() ? timeline.get(index) : null;
    }

    // An index outside the playlist is ignored.
    public void seekTo(int itemIndex, long positionMs) {
        // Example: with 3 items, seekTo(3, 0) leaves index and position as they were.
        if (itemIndex >= 0 && itemIndex < timeline.size()) {
            index = itemIndex;
            position = positionMs;
        }
    }

    public void skipNext() {
        // On the last item this does nothing, since seekTo rejects the index.
        seekTo(index + 1, 0);
    }

    // Past the threshold (or on the first item) this restarts the item instead of going back.
    public void skipPrevious() {
        // Example: at index 2 with position at or below maxSeekToPrevious, this moves to index 1
        // at position 0.
        if (position > maxSeekToPrevious || index == 0) position = 0;
        else seekTo(index - 1, 0);
    }

    public void seekForward() {
        // Not bounded by any item length; it only adds the increment.
        position += seekForwardIncrement;
    }

    public void rewind() {
        // Clamped at 0: with position 3000 and a 5000 increment it becomes 0.
        position = Math.max(0, position - seekBackIncrement);
    }

    public void stop() {
        // Only the state changes; index and position stay.
        playbackState = 1;
    }

    // Repeat modes: 0 off, 1 the current item, 2 the whole playlist.
    public void repeat() {
        // Sets repeat-one whatever the mode was.
        repeatMode = 1;
    }

    public void toggleRepeat() {
        // Cycles off, one, all, then back to off: (2 + 1) % 3 is 0.
        repeatMode = (repeatMode + 1) % 3;
    }

    public void shuffle() {
        // Each call flips the flag.
        shuffleModeEnabled = !shuffleModeEnabled;
    }
}
