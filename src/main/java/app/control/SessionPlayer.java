/*
 * Holds one player's state as public fields, each set once from the matching constructor argument,
 * plus a set of the command numbers the player allows. isCommandAvailable only looks that set up,
 * and pause only clears playWhenReady, so neither reaches a live player. snapshot builds a new
 * instance from every field, giving it its own timeline list and command set.
 */
package app.control;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// A player's state as the session hands it on; Player extends it with the live player's controls.
public class SessionPlayer {
    /**
     * Empty after construction, so isCommandAvailable answers false for every command, such as 17
     * for the timeline, until numbers are added.
     */
    public final HashSet<Integer> commands = new HashSet<>();
    public Object playerError, sessionPosition, oldPosition, newPosition, playbackParameters, videoSize, playlistMetadata;
    public Object audioAttributes, cues, deviceInfo, mediaMetadata, tracks, trackSelectionParameters;
    /**
     * snapshot copies this list into a new ArrayList, so it must not be null when snapshot is
     * called.
     */
    public List<Object> timeline;
    public int transitionReason, discontinuityReason, repeatMode, timelineReason, deviceVolume, playWhenReadyReason;
    public int suppressionReason, playbackState;
    public boolean shuffleModeEnabled, deviceMuted, playWhenReady, playing, loading;
    public float volume;
    public long seekBackIncrement, seekForwardIncrement, maxSeekToPrevious;

    public SessionPlayer(Object playerError, int transitionReason, Object sessionPosition, Object oldPosition, Object newPosition,
            int discontinuityReason, Object playbackParameters, int repeatMode, boolean shuffleModeEnabled, Object videoSize,
            List<Object> timeline, int timelineReason, Object playlistMetadata, float volume, Object audioAttributes, Object cues,
            Object deviceInfo, int deviceVolume, boolean deviceMuted, boolean playWhenReady, int playWhenReadyReason,
            int suppressionReason, int playbackState, boolean playing, boolean loading, Object mediaMetadata,
            long seekBackIncrement, long seekForwardIncrement, long maxSeekToPrevious, Object tracks, Object trackSelectionParameters) {
        this.playerError = playerError;
        this.transitionReason = transitionReason;
        this.sessionPosition = sessionPosition;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
        this.discontinuityReason = discontinuityReason;
        this.playbackParameters = playbackParameters;
        this.repeatMode = repeatMode;
        this.shuffleModeEnabled = shuffleModeEnabled;
        this.videoSize = videoSize;
        this.timeline = timeline;
        this.timelineReason = timelineReason;
        this.playlistMetadata = playlistMetadata;
        this.volume = volume;
        this.audioAttributes = audioAttributes;
        this.cues = cues;
        this.deviceInfo = deviceInfo;
        this.deviceVolume = deviceVolume;
        this.deviceMuted = deviceMuted;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.playbackState = playbackState;
        this.playing = playing;
        this.loading = loading;
        this.mediaMetadata = mediaMetadata;
        this.seekBackIncrement = seekBackIncrement;
        this.seekForwardIncrement = seekForwardIncrement;
        this.maxSeekToPrevious = maxSeekToPrevious;
        this.tracks = tracks;
        this.trackSelectionParameters = trackSelectionParameters;
    }

    /**
     * Autoboxes the number and checks membership; a number never added answers false.
     */
    public boolean isCommandAvailable(int command) {
        return commands.contains(command);
    }

    /**
     * Only the play-when-ready flag changes; playing, playbackState and playWhenReadyReason keep
     * their values.
     */
    public void pause() {
        playWhenReady = false;
    }

    // A copy that later changes to this state (or to the live player) do not reach.
    public SessionPlayer snapshot() {
        // Arguments follow the constructor's order exactly; timeline and commands get new
        // containers, so adding or removing entries in one object leaves the other's alone, while
        // the entries and the other object fields are the same references.
        SessionPlayer copy = new SessionPlayer(playerError, transitionReason, sessionPosition, oldPosition, newPosition, discontinuityReason,
                playbackParameters, repeatMode, shuffleModeEnabled, videoSize, new ArrayList<>(timeline), timelineReason, playlistMetadata,
                volume, audioAttributes, cues, deviceInfo, deviceVolume, deviceMuted, playWhenReady, playWhenReadyReason, suppressionReason,
                playbackState, playing, loading, mediaMetadata, seekBackIncrement, seekForwardIncrement, maxSeekToPrevious, tracks,
                trackSelectionParameters);
        // The command set is copied after construction because the constructor takes no parameter
        // for it.
        copy.commands.addAll(commands);
        return copy;
    }
}
