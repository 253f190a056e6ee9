package sound;

import app.call.AudioTrackConfig;

// Told on its handler's thread that an audio track was released; the caller implements it.
public interface AudioCallback {
    /**
     * Receives the config of the track that was just released.
     */
    void onTrackReleased(AudioTrackConfig track);
}
