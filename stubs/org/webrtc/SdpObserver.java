// Stand-in for WebRTC's SDP observer: told when a description has been set.
package org.webrtc;

public interface SdpObserver {
    /**
     * Only set success; WebRTC adds create and failure callbacks.
     */
    void onSetSuccess();
}
