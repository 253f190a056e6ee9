// Stand-in for WebRTC's video frame and its I420 buffer, both reference-counted.
package org.webrtc;

public final class VideoFrame {
    public int refs = 1;

    public void release() {
        // Goes below zero silently; WebRTC throws on over-release.
        refs--;
    }

    public static final class I420Buffer {
        public final byte[] data;
        public int refs = 1;

        public I420Buffer(byte[] data) {
            this.data = data;
        }

        public void release() {
            refs--;
        }
    }
}
