package app.call;

import java.util.concurrent.ExecutorService;

// The executor shared by audio players for releasing tracks, with a count of the players using it.
public final class AudioPlayerHolder {
    public static final Object lock = new Object();
    /**
     * Static, so every audio player sees the same count and executor.
     */
    public static int refCount;
    public static ExecutorService executor;
}
