/*
 * Holds an array snapshot of an Iterable behind a read-only List; copyOf copies items in iteration
 * order into a new array.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;

// Immutable list holding a copy of a sequence's items.
public final class FrozenList extends AbstractList<Object> {
    final Object[] items;

    FrozenList(Object[] items) {
        this.items = items;
    }

    public static FrozenList copyOf(Iterable<?> source) {
        // An existing FrozenList is returned as is, because its items field is final and never
        // reassigned.
        if (source instanceof FrozenList) {
            return (FrozenList) source;
        }
        ArrayList<Object> copy = new ArrayList<>();
        for (Object item : source) {
            copy.add(item);
        }
        return new FrozenList(copy.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
