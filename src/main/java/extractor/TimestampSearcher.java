package extractor;

// Finds the stream position of a timestamp for a binary-search seek.
public interface TimestampSearcher {
    SearchResult searchForTimestamp(MediaInput input, long targetTimestamp);

    /**
     * Called once the seek using these results has finished.
     */
    void onSeekFinished();
}
