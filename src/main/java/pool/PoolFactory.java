/*
 * Wraps ObjectPool construction, passing size and factory through unchanged.
 */
package pool;

import app.holder.ObjectPool;
import java.util.function.Supplier;

// Builds object pools.
public final class PoolFactory {
    public static ObjectPool threadSafe(int size, Supplier<?> factory) {
        return new ObjectPool(size, factory);
    }
}
