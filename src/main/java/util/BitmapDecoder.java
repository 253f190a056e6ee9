package util;

import futures.BitmapResult;

// Decodes image bytes into a future bitmap.
public interface BitmapDecoder {
    /**
     * No offset or length is passed, so the whole array is one image.
     */
    BitmapResult decodeBitmap(byte[] data);
}
