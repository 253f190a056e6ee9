/*
 * Exercises the audio-release form of BackgroundTask. It releases an AudioTrack, hands the track
 * config to a callback through a Handler, and decrements the shared reference count in
 * AudioPlayerHolder. When the last reference goes, it shuts down that holder's executor. Other
 * tests cover how CompatUtils.shutdownExecutor handles a pending interrupt and the text of
 * AudioTrackInitException.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioTrack;
import android.os.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sound.AudioCallback;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskAudioTest {
    List<AudioTrackConfig> released = new ArrayList<>();
    AudioTrackConfig track = new AudioTrackConfig() {};
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Sets the static holder state before each run because the task reads it there. It then idles
     * the main looper so that any callback it posted has run before the asserts.
     */
    void release(Looper looper, int count) {
        AudioPlayerHolder.executor = executor;
        AudioPlayerHolder.refCount = count;
        new BackgroundTask(new AudioTrack.Builder().build(), (AudioCallback) released::add, new Handler(looper), track, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void releaseCallsBackAndLastStopsExecutor() {
        // A count of 1 makes this release the last one: the callback gets the config, the holder's
        // executor field is cleared, and the executor is shut down.
        release(Looper.getMainLooper(), 1);
        assertEquals(List.of(track), released);
        assertNull(AudioPlayerHolder.executor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void deadHandlerThreadSkipsCallback() throws Exception {
        HandlerThread thread = new HandlerThread("audio");
        thread.start();
        Looper looper = thread.getLooper();
        // Quitting and joining the thread leaves a dead looper, so whatever the task posts to its
        // Handler is never delivered.
        thread.quit();
        thread.join();
        // With a count of 2 the count only drops to 1, so the executor must stay running, and the
        // callback never fires on the dead looper.
        release(looper, 2);
        assertTrue(released.isEmpty());
        assertEquals(1, AudioPlayerHolder.refCount);
        assertFalse(executor.isShutdown());
    }

    @Test
    public void interruptedShutdownKeepsInterrupt() {
        // Keeps the executor's single thread busy with a long sleep, so shutting it down has to
        // interrupt or wait for that work.
        executor.execute(() -> {
            try {
                Thread.sleep(60_000);
            } catch (InterruptedException e) {
            }
        });
        // Sets the interrupt flag first; after shutdownExecutor the executor must be terminated
        // and the flag still set. Thread.interrupted reads the flag and clears it.
        Thread.currentThread().interrupt();
        CompatUtils.shutdownExecutor(executor);
        assertTrue(executor.isTerminated());
        assertTrue(Thread.interrupted());
    }

    @Test
    public void initExceptionMessage() {
        // The message is built from the error code, the four config numbers, the track format and
        // a "(recoverable)" suffix driven by the boolean argument.
        assertEquals("AudioTrack init failed 3 Config(48000, 12, 2, 3840) Format(audio/opus, 2, 48000) (recoverable)",
                new AudioTrackInitException(3, 48000, 12, 2, 3840, new media.TrackFormat("audio/opus", 2, 48000), true, null).getMessage());
    }
}
