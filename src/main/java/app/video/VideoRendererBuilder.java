/*
 * Holds the settings a VideoRenderer keeps a reference to. Only context is fixed at construction;
 * the codec factory, joining time, event handler and listener, dropped-frame limit and built flag
 * are set afterward.
 */
package app.video;

import android.content.Context;
import android.os.Handler;

import app.image.CodecFactory;
import app.mediasession.OutputListener;

// Settings for one VideoRenderer; built may be set only once.
public final class VideoRendererBuilder {
    public final Context context;
    public CodecFactory codecFactory;
    public long joiningTimeMs;
    public Handler eventHandler;
    public OutputListener eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererBuilder(Context context) {
        this.context = context;
    }
}
