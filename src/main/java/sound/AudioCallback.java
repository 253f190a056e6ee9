package sound;

import app.call.Callback;

// Told on its handler's thread that an audio track was released; the caller implements it.
public interface AudioCallback {
    void onTrackReleased(Callback track);
}
