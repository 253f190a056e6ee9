package app.video;

import app.mediasession.Renderer;

// The video renderer: track type 2, set up by its builder.
public final class VideoRenderer extends Renderer {
    /**
     * Settings this renderer was made from.
     */
    public final VideoRendererBuilder builder;

    public VideoRenderer(VideoRendererBuilder builder) {
        super(2);
        this.builder = builder;
    }
}
