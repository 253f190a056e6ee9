/*
 * Moves a cursor over a fixed array in both directions; index is the slot next reads, so previous
 * must decrement it before reading.
 */
package collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;

// A list iterator over a fixed array that cannot change the list.
public final class ItemListIterator<E> implements ListIterator<E> {
    final Object[] items;
    int index;

    public ItemListIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < items.length;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (E) items[index++];
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: from index 2, previous returns items[1] and leaves index at 1, so a
        // following next returns that same item.
        return (E) items[--index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E item) {
        // set and add both call remove, so all three throw UnsupportedOperationException.
        remove();
    }

    @Override
    public void add(E item) {
        remove();
    }
}
