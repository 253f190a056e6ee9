/*
 * Long-keyed map over sorted parallel arrays in which a slot holding DELETED counts as removed;
 * put, size and valueAt call compact first, so the count and indexes they use leave out such slots
 * once garbage is set.
 */
package collection;

import java.util.Arrays;

// Map from long keys to values over sorted arrays; removed slots hold DELETED until garbage is compacted.
public final class LongArrayMap {
    public long[] keys = new long[4];
    public Object[] values = new Object[4];
    public int count;
    public boolean garbage;

    public void put(long key, Object value) {
        compact();
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = ~i;
        if (count == keys.length) {
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    public int size() {
        compact();
        return count;
    }

    public Object valueAt(int index) {
        compact();
        return values[index];
    }

    void compact() {
        if (!garbage) {
            return;
        }
        // Slides kept entries left in order: values {a, DELETED, b} become {a, b} with count 2.
        int kept = 0;
        for (int i = 0; i < count; i++) {
            if (values[i] != ArrayMarkers.DELETED) {
                keys[kept] = keys[i];
                values[kept++] = values[i];
            }
        }
        // Clears the freed tail so the dropped values are no longer referenced.
        Arrays.fill(values, kept, count, null);
        count = kept;
        garbage = false;
    }
}
