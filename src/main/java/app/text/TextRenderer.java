package app.text;

import android.os.Looper;

import app.mediasession.OutputListener;
import app.mediasession.Renderer;

// The text renderer: track type 3, handing output to listener on looper's thread.
public final class TextRenderer extends Renderer {
    public final OutputListener listener;
    public final Looper looper;

    public TextRenderer(OutputListener listener, Looper looper) {
        // 3 is text in Renderer's track type list.
        super(3);
        this.listener = listener;
        this.looper = looper;
    }
}
