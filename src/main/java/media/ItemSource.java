package media;

// A source of media entries; snapshot gives its current ones.
public interface ItemSource {
    /**
     * Call again to see later changes; a returned list is fixed.
     */
    EntryList snapshot();
}
