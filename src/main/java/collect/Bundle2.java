package collect;

import java.util.AbstractList;
import java.util.ArrayList;

// Immutable list holding a copy of a sequence's items.
public final class Bundle2 extends AbstractList<Object> {
    final Object[] items;

    Bundle2(Object[] items) {
        this.items = items;
    }

    public static Bundle2 copyOf(Iterable<?> source) {
        if (source instanceof Bundle2) {
            return (Bundle2) source;
        }
        ArrayList<Object> copy = new ArrayList<>();
        for (Object item : source) {
            copy.add(item);
        }
        return new Bundle2(copy.toArray());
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
