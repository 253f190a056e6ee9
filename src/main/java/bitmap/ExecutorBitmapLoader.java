package bitmap;

import android.content.Context;
import futures.BitmapResult;
import futures.FutureExecutor;
import jobs.LoadCallable;
import util.BitmapDecoder;

// Decodes bitmaps on its executor; URIs are read through the context's content resolver.
public final class ExecutorBitmapLoader implements BitmapDecoder {
    public final FutureExecutor executor;
    public final Context context;

    public ExecutorBitmapLoader(FutureExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public BitmapResult decodeBitmap(byte[] data) {
        // Hands decoding to the executor as a LoadCallable over this loader and data; the result
        // comes from submit.
        return executor.submit(new LoadCallable(1, this, data));
    }
}
