/*
 * Builds a mutable HashMap holding one key-value pair, sized for one entry.
 */
package maps;

import java.util.HashMap;

// Small map builders.
public final class MapHelpers {
    public static HashMap singleEntry(Object key, Object value) {
        HashMap map = new HashMap(1);
        map.put(key, value);
        return map;
    }
}
