package work;

import java.util.Set;

// One piece of scheduled work: its id, its tags, and whether it was cancelled.
public final class WorkRequest {
    public final String id;
    public final Set<String> tags;
    public boolean cancelled;

    public WorkRequest(String id, String... tags) {
        this.id = id;
        // Set.of throws on a null or duplicate tag and returns an unmodifiable set.
        this.tags = Set.of(tags);
    }

    // Only a request carrying the tag is cancelled.
    public void cancelWithTag(String tag) {
        if (tags.contains(tag)) cancelled = true;
    }
}
