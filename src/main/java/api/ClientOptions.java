package api;

// Options a client of a play-services API is built with.
public interface ClientOptions {
}
