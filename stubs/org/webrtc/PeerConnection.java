// Stand-in for WebRTC's peer connection: keeps the descriptions set on it and counts ICE restarts.
package org.webrtc;

public final class PeerConnection {
    public SessionDescription localDescription;
    public SessionDescription remoteDescription;
    public int iceRestarts;

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        remoteDescription = sdp;
        // Calls the observer at once; WebRTC calls it later.
        observer.onSetSuccess();
    }

    // Makes and sets a local description; its text names the ICE generation.
    public SessionDescription createLocal(SessionDescription.Type type) {
        return localDescription = new SessionDescription(type, "ice-gen:" + iceRestarts);
    }

    public void restartIce() {
        iceRestarts++;
    }
}
