/*
 * Evicts by recency: access order moves each read entry to the end, and after each put the eldest
 * entry is dropped while the size exceeds maxSize.
 */
package app.call;

import java.util.LinkedHashMap;
import java.util.Map;

// Least-recently-used map holding at most maxSize entries.
public final class SizedCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public SizedCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Example: maxSize 2; put a, put b, get a, put c drops b.
        return size() > maxSize;
    }
}
