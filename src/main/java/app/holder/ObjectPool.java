package app.holder;

import java.util.function.Supplier;

// Thread-safe pool of at most size spare objects; acquire makes a new one when none is spare.
public final class ObjectPool {
    final Object[] spare;
    final Supplier<?> factory;
    int count;

    public ObjectPool(int size, Supplier<?> factory) {
        spare = new Object[size];
        this.factory = factory;
    }

    public synchronized Object acquire() {
        if (count == 0) {
            return factory.get();
        }
        // Last in, first out. The slot is cleared so the pool keeps no reference to an object it
        // has handed out.
        Object item = spare[--count];
        spare[count] = null;
        return item;
    }

    public synchronized void release(Object item) {
        // Checked by identity. Releasing an object that is already spare throws.
        for (int i = 0; i < count; i++) {
            if (spare[i] == item) {
                throw new IllegalStateException("Already in the pool");
            }
        }
        // When the pool is full the item is dropped. With size 0 nothing is ever kept.
        if (count < spare.length) {
            spare[count++] = item;
        }
    }
}
