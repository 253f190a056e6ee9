/*
 * Wraps a fixed array as a read-only List; AbstractList supplies the rest, and its add and set
 * throw UnsupportedOperationException.
 */
package app.collect;

import java.util.AbstractList;

// An unmodifiable list, made by ListBuilder.build().
public final class ImmutableList<E> extends AbstractList<E> {
    final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
