package app.control;

import java.util.concurrent.CompletableFuture;

// The pending outcome of a connection: the SessionCallbackStub once connected.
public final class FutureResult extends CompletableFuture<Object> {
}
