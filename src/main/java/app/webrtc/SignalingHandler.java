package app.webrtc;

// Takes signaling messages from the peer for one client.
public final class SignalingHandler {
    /**
     * The client these signaling messages are for.
     */
    public final WebRtcClient client;

    public SignalingHandler(WebRtcClient client) {
        this.client = client;
    }
}
