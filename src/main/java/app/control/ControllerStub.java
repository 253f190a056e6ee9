package app.control;

// The session's handle on a controller: the callback binder it calls.
public final class ControllerStub {
    public final ControllerCallback controller;

    /**
     * Holds the callback binder; calls through it can throw RemoteException.
     */
    public ControllerStub(ControllerCallback controller) {
        this.controller = controller;
    }
}
