package protobuf;

import java.io.OutputStream;

// Discards what is written, counting the bytes.
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        // Only length counts; the bytes themselves are never read.
        count += length;
    }
}
