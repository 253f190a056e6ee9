// Stand-in for WebRTC's GL renderer: keeps its frame and render listeners.
package org.webrtc;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class EglRenderer {
    public interface FrameListener {}

    public interface RenderListener {}

    public final ArrayList<FrameListener> frameListeners = new ArrayList<>();
    public final ArrayList<RenderListener> renderListeners = new ArrayList<>();

    // Render-thread halves of removing a listener; the caller waits on the latch.
    public static void removeFrameListenerOnRenderThread(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    public static void removeRenderListenerOnRenderThread(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListeners.remove(listener);
        latch.countDown();
    }
}
