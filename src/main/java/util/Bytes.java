package util;

// Shared byte constants.
public final class Bytes {
    /**
     * One shared zero-length array; having no elements, its contents cannot change.
     */
    public static final byte[] EMPTY = new byte[0];
}
