package mediasession;

// Sends a controller command on to the session.
public interface CommandHandler {
    void dispatch(ControllerCommand command);
}
