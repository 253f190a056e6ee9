package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

// A list that never changes once built: add, set and remove throw.
public abstract class ItemList<E> extends AbstractList<E> implements ItemCollection<E>, RandomAccess {
    public static final ItemListIterator EMPTY_ITERATOR = new ItemListIterator(new Object[0], 0);

    // Copies the elements, so later changes to the source do not show.
    public static <E> ItemList<E> copyOf(Collection<? extends E> source) {
        // An ItemList is returned itself; any other source is copied through toArray.
        if (source instanceof ItemList) {
            return (ItemList<E>) source;
        }
        Object[] items = source.toArray();
        // Every empty source shares ArrayItemList.EMPTY.
        return items.length == 0 ? ArrayItemList.EMPTY : new ArrayItemList<>(items);
    }
}
