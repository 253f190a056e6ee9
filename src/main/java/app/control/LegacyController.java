package app.control;

// A controller in this process: it takes connection parameters as a binder, not a flattened Bundle.
public interface LegacyController extends ControllerCallback {
}
