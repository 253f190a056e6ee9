package mpeg;

import util.PacketBuffer;

// Reads MPEG program-stream pack headers.
public final class PsReader {
    // Reads the system clock reference of the pack header at the position (just after its start
    // code) without moving the position; the unset time when fewer than 9 bytes are left or a
    // marker bit is wrong.
    public static long readScr(PacketBuffer buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] d = buffer.data;
        int p = buffer.position;
        if ((d[p] & 0xc4) != 0x44 || (d[p + 2] & 4) == 0 || (d[p + 4] & 4) == 0 || (d[p + 5] & 1) == 0
                || (d[p + 8] & 3) != 3) {
            return -9223372036854775807L;
        }
        return (d[p] & 0x38L) << 27 | (d[p] & 3L) << 28 | (d[p + 1] & 0xffL) << 20
                | (d[p + 2] & 0xf8L) << 12 | (d[p + 2] & 3L) << 13 | (d[p + 3] & 0xffL) << 5
                | (d[p + 4] & 0xf8L) >> 3;
    }
}
