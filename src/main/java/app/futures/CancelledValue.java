package app.futures;

// The value a BaseFuture holds once it was cancelled.
public final class CancelledValue {
}
