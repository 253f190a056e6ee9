package app.collect;

import java.util.ArrayList;

// Collects items in order and builds an ImmutableList of them.
public final class ListBuilder<E> {
    final ArrayList<E> items = new ArrayList<>();

    public ListBuilder<E> add(E item) {
        items.add(item);
        return this;
    }

    public ImmutableList<E> build() {
        // toArray copies, so items added after build leave earlier built lists unchanged.
        return new ImmutableList<>(items.toArray());
    }
}
