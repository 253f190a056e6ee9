/*
 * Turns a source into a Bitmap when called. Kind 2 opens the source as a Uri through the loader's
 * context's content resolver and decodes the stream; any other kind treats the source as a byte
 * array and decodes all of it. A failed decode gives null, which becomes an IOException.
 */
package jobs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import bitmap.ExecutorBitmapLoader;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

// Makes a bitmap: kind 1 decodes bytes, kind 2 reads and decodes what a URI points at.
public final class LoadCallable implements Callable<Object> {
    public final int kind;
    public final ExecutorBitmapLoader loader;
    public final Object source;

    public LoadCallable(int kind, ExecutorBitmapLoader loader, Object source) {
        this.kind = kind;
        this.loader = loader;
        this.source = source;
    }

    @Override
    public Object call() throws IOException {
        Bitmap bitmap;
        if (kind == 2) {
            // try-with-resources closes the stream after decoding, also when decoding throws.
            try (InputStream in = loader.context.getContentResolver().openInputStream((Uri) source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            // Every kind other than 2 lands here, so the source must then be a byte[] or this cast
            // fails.
            byte[] data = (byte[]) source;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap == null) {
            throw new IOException("Could not decode image data");
        }
        return bitmap;
    }
}
