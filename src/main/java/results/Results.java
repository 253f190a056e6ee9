package results;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

// Futures that already hold their result.
public final class Results {
    public static <T> Future<T> completed(T value) {
        // Done at once: get never blocks, and a null value is allowed.
        return CompletableFuture.completedFuture(value);
    }
}
