package app.call;

import app.mediasession.TimeoutController;

// Holds the timeout controller whose flag BooleanSetterRunnable kind 2 sets.
public final class ControllerHolder {
    /**
     * Kept by reference, so a flag set through it reaches the same controller.
     */
    public final TimeoutController controller;

    public ControllerHolder(TimeoutController controller) {
        this.controller = controller;
    }
}
