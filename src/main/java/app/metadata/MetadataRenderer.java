package app.metadata;

import android.os.Looper;

import app.mediasession.OutputListener;
import app.mediasession.Renderer;

// The metadata renderer: track type 5, handing output to listener on looper's thread.
public final class MetadataRenderer extends Renderer {
    public final OutputListener listener;
    public final Looper looper;

    public MetadataRenderer(OutputListener listener, Looper looper) {
        // 5 is metadata in Renderer's track type list.
        super(5);
        this.listener = listener;
        this.looper = looper;
    }
}
