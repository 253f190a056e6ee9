package app.mediasession;

import android.os.Handler;
import timers.TimeoutRunnable;

// Once started, stops after a timeout that handler runs through timeoutTask while timeoutEnabled.
public final class TimeoutController {
    public boolean started;
    public boolean timeoutEnabled;
    public final Handler handler;
    /**
     * Made with this controller, so the task always refers back to it.
     */
    public final TimeoutRunnable timeoutTask = new TimeoutRunnable(this);

    public TimeoutController(Handler handler) {
        this.handler = handler;
    }
}
