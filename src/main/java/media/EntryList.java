package media;

import java.util.List;

import collect.ArrayItemList;
import model.MediaEntry;

// A fixed list of media entries; as a bundle they go under KEY_ENTRIES.
public final class EntryList {
    public static final String KEY_ENTRIES = "entries";
    public final ArrayItemList<MediaEntry> entries;

    public EntryList(List<MediaEntry> entries) {
        // toArray makes a new array, so later changes to the given list are not seen.
        this.entries = new ArrayItemList<>(entries.toArray());
    }
}
