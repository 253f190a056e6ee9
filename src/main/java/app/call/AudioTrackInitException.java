/*
 * Checked exception for a failed audio track setup: the constructor folds every setting into one
 * message and keeps the error code and recoverable flag as public fields for callers to branch on.
 */
package app.call;

import media.TrackFormat;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int encoding,
                                   int bufferSize, TrackFormat format, boolean recoverable, RuntimeException cause) {
        super(buildMessage(errorCode, sampleRate, channelConfig, encoding,
                bufferSize, format, recoverable), cause);
        this.errorCode = errorCode;
        this.recoverable = recoverable;
    }

    /**
     * For code 3, rate 48000, config 12, encoding 2 and buffer 4096 this yields "AudioTrack init
     * failed 3 Config(48000, 12, 2, 4096) " plus the format's string form, with " (recoverable)"
     * only when the flag is set.
     */
    private static String buildMessage(int errorCode, int sampleRate, int channelConfig,
                                       int encoding, int bufferSize, TrackFormat format, boolean recoverable) {
        return "AudioTrack init failed " + errorCode
                + " Config(" + sampleRate + ", " + channelConfig + ", " + encoding + ", " + bufferSize + ") "
                + format + (recoverable ? " (recoverable)" : "");
    }
}
