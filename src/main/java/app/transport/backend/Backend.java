package app.transport.backend;

// A transport backend registered under a name.
public interface Backend {
}
