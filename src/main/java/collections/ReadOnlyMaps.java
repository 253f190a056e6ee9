/*
 * Wraps a fresh HashMap copy, so later changes to the source do not show.
 */
package collections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Read-only copies of maps.
public final class ReadOnlyMaps {
    public static Map of(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
