package callcore;

// Hears a call connection's events.
public interface CallEventListener {}
