package app.webrtc;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

// Hears that a description was set; kind 0: the remote offer is in, so the callee answers.
public final class SdpCallback implements SdpObserver {
    public final WebRtcClient client;
    public final int kind;

    public SdpCallback(WebRtcClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onSetSuccess() {
        // Other kinds do nothing on success.
        switch (kind) {
            case 0:
                client.send(SessionDescription.Type.ANSWER);
        }
    }
}
