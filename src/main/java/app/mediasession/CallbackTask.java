package app.mediasession;

import app.call.AudioTrackConfig;
import sound.AudioCallback;

// Runs one callback picked by kind: 7 tells an audio callback its track was released.
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any kind but 7 throws, so an unknown kind fails when run, not when built.
        switch (kind) {
            case 7:
                ((AudioCallback) first).onTrackReleased((AudioTrackConfig) second);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
