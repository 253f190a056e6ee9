package extractor;

// Outcome of a timestamp search: type 0 found at position, -1 position overestimated, -2 underestimated, -3 none.
public final class SearchResult {
    /**
     * The timestamp is one above Long.MIN_VALUE; type -3 means none found.
     */
    public static final SearchResult NOT_FOUND = new SearchResult(-9223372036854775807L, -3, -1L);
    public final long timestamp;
    public final int type;
    public final long position;

    public SearchResult(long timestamp, int type, long position) {
        this.timestamp = timestamp;
        this.type = type;
        this.position = position;
    }
}
