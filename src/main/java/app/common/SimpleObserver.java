package app.common;

import android.util.Log;
import org.webrtc.SdpObserver;

// Logs that a description was set; kind 3 is the remote answer.
public final class SimpleObserver implements SdpObserver {
    public final int kind;

    public SimpleObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSetSuccess() {
        // Only kind 3 logs; other kinds succeed silently.
        if (kind == 3) Log.d("WebRTCClient", "Remote answer set");
    }
}
