package collection;

// Marker for a removed slot in the array maps, compacted later.
public final class ArrayMarkers {
    /**
     * Compared by identity, so no stored value can equal it.
     */
    public static final Object DELETED = new Object();
}
