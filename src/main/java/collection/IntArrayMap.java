/*
 * Keeps keys sorted in the first size slots so that get and put can binary-search them; put shifts
 * the tails of both parallel arrays to insert.
 */
package collection;

import java.util.Arrays;

// Map from int keys to values over arrays sorted by key.
public final class IntArrayMap {
    public int[] keys = new int[4];
    public Object[] values = new Object[4];
    public int size;

    public Object get(int key) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        return i >= 0 ? values[i] : null;
    }

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // binarySearch returns -(insertion point)-1: for keys {2,5} and key 3 it gives -2, and
        // ~(-2) is 1.
        i = ~i;
        if (size == keys.length) {
            // When full, capacity doubles: 4, then 8, and so on.
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }
}
