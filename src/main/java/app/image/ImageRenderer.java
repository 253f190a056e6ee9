package app.image;

import app.mediasession.Renderer;

// The image renderer: track type 4, decoding through its codec factory.
public final class ImageRenderer extends Renderer {
    public final CodecFactory codecFactory;

    public ImageRenderer(CodecFactory codecFactory) {
        super(4);
        this.codecFactory = codecFactory;
    }
}
