/*
 * Builds the audio renderer from its context, codec factory, callback handler, listener and the
 * sink its output goes to; the constructor only stores them on top of the base Renderer.
 */
package app.call;

import android.content.Context;
import android.os.Handler;

import app.image.CodecFactory;
import app.mediasession.OutputListener;
import app.mediasession.Renderer;

// The audio renderer: track type 1, writing to its sink and reporting to listener on handler.
public final class AudioRenderer extends Renderer {
    public final Context context;
    public final CodecFactory codecFactory;
    public final Handler handler;
    public final OutputListener listener;
    public final AudioSink sink;

    public AudioRenderer(Context context, CodecFactory codecFactory, Handler handler, OutputListener listener, AudioSink sink) {
        super(1);
        this.context = context;
        this.codecFactory = codecFactory;
        this.handler = handler;
        this.listener = listener;
        this.sink = sink;
    }
}
