package app.async;

// Completed once a piece of work has finished, whether or not it succeeded.
public final class Completion extends java.util.concurrent.CompletableFuture<Object> {
}
