/*
 * A reusable read window over a byte array. wrap and resize reset the position to 0, reads advance
 * it, and setPosition keeps it within 0 to limit.
 */
package util;

// Byte array read from a position up to a limit.
public final class PacketBuffer {
    public byte[] data = Bytes.EMPTY;
    public int position;
    public int limit;

    public void wrap(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    public void resize(int limit) {
        // Keeps the old array when it is large enough, so resize(10) on a 64-byte array reuses it
        // without clearing its contents.
        wrap(limit, data.length < limit ? new byte[limit] : data);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        // Big-endian: the bytes 0x12 then 0x34 give 0x1234.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
