package app.mediasession;

// A player renderer; trackType: 1 audio, 2 video, 3 text, 4 image, 5 metadata, 6 camera motion.
public abstract class Renderer {
    /**
     * Fixed at construction; each subclass passes its own constant.
     */
    public final int trackType;

    protected Renderer(int trackType) {
        this.trackType = trackType;
    }
}
