package hex;

// Hex digits and the shared buffer that holds a SHA-256 digest as 64 hex chars.
public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    /**
     * One buffer shared by all callers: 32 digest bytes at two chars each.
     */
    public static final char[] BUFFER = new char[64];
}
