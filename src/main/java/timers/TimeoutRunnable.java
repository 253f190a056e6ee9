package timers;

import app.mediasession.TimeoutController;

// Posted by a TimeoutController; when it fires, the controller's timeout has passed and it stops.
public final class TimeoutRunnable implements Runnable {
    public final TimeoutController controller;

    public TimeoutRunnable(TimeoutController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Only the started flag changes; nothing else is stopped here.
        controller.started = false;
    }
}
