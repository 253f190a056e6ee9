package util;

// Turns 90 kHz stream clock values into microseconds, unwrapping the 33-bit counter around the last value.
public final class TimestampCorrector {
    static final long WRAP = 1L << 33;
    /**
     * Sentinel for unset; input equal to it is returned as is and leaves last untouched.
     */
    long last = -9223372036854775807L;

    public long adjust(long pts) {
        if (pts == -9223372036854775807L) {
            return pts;
        }
        if (last != -9223372036854775807L) {
            // Of the two wrap counts around the last value, the one giving the nearer value wins.
            long wraps = (last + WRAP / 2) / WRAP;
            long below = pts + WRAP * (wraps - 1);
            long above = pts + WRAP * wraps;
            pts = Math.abs(below - last) < Math.abs(above - last) ? below : above;
        }
        last = pts;
        // Ticks to microseconds: 90 ticks give 1000. Multiplying before dividing keeps precision.
        return pts * 100 / 9;
    }
}
