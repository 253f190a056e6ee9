package app.control;

// A controller's pending connection request and its sequence number.
public final class ControllerRequest {
    public final ControllerInfo controllerInfo;
    public final int seq;

    /**
     * Both stored as given; seq is neither checked nor generated here.
     */
    public ControllerRequest(ControllerInfo controllerInfo, int seq) {
        this.controllerInfo = controllerInfo;
        this.seq = seq;
    }
}
