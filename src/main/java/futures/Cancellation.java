package futures;

// What a CompletableFuture's delegate holds once the future was cancelled.
public final class Cancellation {
}
