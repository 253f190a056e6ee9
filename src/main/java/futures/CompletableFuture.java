package futures;

import app.futures.BaseFuture;

// Future completed by hand; delegate holds a Cancellation once it was cancelled.
public final class CompletableFuture<V> extends BaseFuture<V> {
    public volatile Object delegate;

    public boolean complete(V result) {
        return set(result);
    }

    @Override
    protected void done() {
        // Only a cancellation sets delegate; a result or a failure leaves it as it was.
        if (isCancelled()) delegate = new Cancellation();
    }
}
