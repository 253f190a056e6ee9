package legacy;

// One entry of the legacy session's queue: the item (when there is one), its description and queue id.
public final class MediaItemHolder {
    /**
     * Null when the entry came with only a description and queue id.
     */
    public final Object item;
    public final MediaItemMetadata description;
    public final long queueId;

    public MediaItemHolder(Object item, MediaItemMetadata description, long queueId) {
        this.item = item;
        this.description = description;
        this.queueId = queueId;
    }
}
