/*
 * Keeps keys and values in two ArrayLists at matching indexes; each lookup is a linear indexOf
 * over keys using equals, and every change touches both lists so the indexes stay aligned.
 */
package collection;

import java.util.ArrayList;

// Map over parallel key and value lists, in insertion order, with index access.
public final class KeyedArrayMap {
    final ArrayList<Object> keys;
    final ArrayList<Object> values;

    public KeyedArrayMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public Object get(Object key) {
        int i = keys.indexOf(key);
        // Returns null both for a missing key and for a key mapped to null.
        return i < 0 ? null : values.get(i);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object put(Object key, Object value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            // An existing key keeps its position, and the old value is returned.
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public Object remove(Object key) {
        int i = keys.indexOf(key);
        return i < 0 ? null : removeAt(i);
    }
}
