package app.transport.guard;

// Guards the critical sections of event storage.
public interface Guard {
}
