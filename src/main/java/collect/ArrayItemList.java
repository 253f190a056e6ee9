/*
 * Wraps a fixed array as an ItemList: get and size read the array directly, and listIterator
 * returns the shared empty iterator for an empty list, otherwise a new iterator starting at index.
 */
package collect;

// The array-backed ItemList; EMPTY is the shared empty one.
public final class ArrayItemList<E> extends ItemList<E> {
    public static final ArrayItemList EMPTY = new ArrayItemList(new Object[0]);
    final Object[] items;
    public final int size;

    // items must not be changed afterwards.
    public ArrayItemList(Object[] items) {
        this.items = items;
        this.size = items.length;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ItemListIterator<E> listIterator(int index) {
        // index may equal size, which gives an iterator placed after the last item.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        return size == 0 ? EMPTY_ITERATOR : new ItemListIterator<>(items, index);
    }
}
