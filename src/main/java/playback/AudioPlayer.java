package playback;

// Player of audio messages, seeking within the loaded audio (milliseconds).
public interface AudioPlayer {
    /**
     * The position counts from the start of the audio.
     */
    void seekTo(long position);
}
