package app.motion;

import app.mediasession.Renderer;

// The camera motion renderer: track type 6.
public final class MotionRenderer extends Renderer {
    public MotionRenderer() {
        // 6 is camera motion; this renderer takes no listener or looper.
        super(6);
    }
}
