// Stand-in for WebRTC's file renderer: appends each frame's I420 bytes to its output.
package org.webrtc;

import java.io.IOException;
import java.io.OutputStream;

public final class VideoFileRenderer {
    public final OutputStream out;

    public VideoFileRenderer(OutputStream out) {
        this.out = out;
    }

    // Renderer-thread write; the buffer and the frame are released even when it fails.
    public static void writeFrame(VideoFileRenderer renderer, VideoFrame.I420Buffer buffer, VideoFrame frame) {
        try {
            // No Y4M FRAME header, unlike WebRTC's renderer.
            renderer.out.write(buffer.data);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            buffer.release();
            frame.release();
        }
    }
}
