/*
 * Assembles ints from bytes, most significant byte first.
 */
package bits;

// Big-endian reads from byte arrays.
public final class ByteReads {
    public static int readIntAt(int position, byte[] data) {
        // Masking with 0xff stops negative bytes from sign-extending. For example, bytes 01 02 03
        // 04 give 0x01020304.
        return (data[position] & 0xff) << 24 | (data[position + 1] & 0xff) << 16
                | (data[position + 2] & 0xff) << 8 | data[position + 3] & 0xff;
    }
}
