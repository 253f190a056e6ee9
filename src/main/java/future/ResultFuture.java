package future;

import java.util.concurrent.CompletableFuture;

// Future completed by hand with a value or an exception; only the first completion counts.
public final class ResultFuture extends CompletableFuture<Object> {
    /**
     * Returns false and keeps the first outcome when the future was already completed, failed or
     * cancelled.
     */
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
