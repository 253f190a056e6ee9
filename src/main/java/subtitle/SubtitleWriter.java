package subtitle;

import android.media.MediaCodec;

// Writes encoded subtitle samples to a track output, in the track's format.
public final class SubtitleWriter {
    public final Output output;
    public final Buffer buffer = new Buffer();
    public Format format;

    public SubtitleWriter(Output output, Format format) {
        this.output = output;
        this.format = format;
    }

    // The track format; an offset of Long.MAX_VALUE means sample times are used as given.
    public static final class Format {
        /**
         * Long.MAX_VALUE means no offset, so sample times pass through unchanged.
         */
        public final long offset;

        public Format(long offset) {
            this.offset = offset;
        }
    }

    // The bytes of the sample being written: data up to limit.
    public static final class Buffer {
        public byte[] data;
        /**
         * Bytes past limit are not part of the sample.
         */
        public int limit;

        /**
         * Replaces both at once; the array is kept, not copied.
         */
        public void reset(int limit, byte[] data) {
            this.limit = limit;
            this.data = data;
        }
    }

    // Takes sample bytes, then each sample's time, flags, size and offset; the caller implements it.
    public interface Output {
        void writeData(int length, Buffer data);

        void writeMetadata(long time, int flags, int size, int offset, MediaCodec.CryptoInfo crypto);
    }
}
