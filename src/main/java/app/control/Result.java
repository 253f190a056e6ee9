package app.control;

// The outcome of a call or session command.
public interface Result {
}
