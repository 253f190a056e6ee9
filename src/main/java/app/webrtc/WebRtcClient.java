package app.webrtc;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// One call's WebRTC side: the caller makes offers, the callee answers; outgoing holds what to send.
public final class WebRtcClient {
    /**
     * Shared across threads; set once the call closes.
     */
    public final AtomicBoolean closed = new AtomicBoolean();
    public final boolean isCaller;
    public final PeerConnection peerConnection;
    public final ArrayList<SessionDescription> outgoing = new ArrayList<>();

    public WebRtcClient(boolean isCaller, PeerConnection peerConnection) {
        this.isCaller = isCaller;
        this.peerConnection = peerConnection;
    }

    public void restartIce() {
        // The offer follows the ICE restart so it carries the new ICE credentials.
        peerConnection.restartIce();
        send(SessionDescription.Type.OFFER);
    }

    // Drops the earlier local description so the new offer starts a fresh exchange.
    public void prepareForOffer() {
        // Clears only the local description; the remote one stays.
        peerConnection.localDescription = null;
    }

    public void send(SessionDescription.Type type) {
        // Only queued in outgoing; nothing is sent from here.
        outgoing.add(peerConnection.createLocal(type));
    }
}
