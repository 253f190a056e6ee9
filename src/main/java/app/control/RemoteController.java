package app.control;

// A controller talking to a session in another process; stub is the callback it identifies itself by.
public final class RemoteController {
    public final ControllerCallback stub;

    /**
     * The callback binder is stored as given, with no null check.
     */
    public RemoteController(ControllerCallback stub) {
        this.stub = stub;
    }
}
