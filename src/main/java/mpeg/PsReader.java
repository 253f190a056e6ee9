package mpeg;

import util.PacketBuffer;

// Reads MPEG program-stream pack headers.
public final class PsReader {
    // Reads the system clock reference of the pack header at the position (just after its start
    // code) without moving the position; the unset time when fewer than 9 bytes are left or a
    // marker bit is wrong.
    public static long readScr(PacketBuffer buffer) {
        if (buffer.bytesLeft() < 9) {
            // -9223372036854775807 is Long.MIN_VALUE + 1.
            return -9223372036854775807L;
        }
        byte[] data = buffer.data;
        int position = buffer.position;
        // Checks the fixed 01 prefix and the marker bits between and after the pieces of the
        // 33-bit clock reference.
        if ((data[position] & 0xc4) != 0x44 || (data[position + 2] & 4) == 0 || (data[position + 4] & 4) == 0 || (data[position + 5] & 1) == 0
                || (data[position + 8] & 3) != 3) {
            return -9223372036854775807L;
        }
        // Joins the 33-bit base: 3 + 2 bits from byte 0, then 8, 5 + 2, 8 and 5 bits; the
        // extension is skipped.
        return (data[position] & 0x38L) << 27 | (data[position] & 3L) << 28 | (data[position + 1] & 0xffL) << 20
                | (data[position + 2] & 0xf8L) << 12 | (data[position + 2] & 3L) << 13 | (data[position + 3] & 0xffL) << 5
                | (data[position + 4] & 0xf8L) >> 3;
    }
}
