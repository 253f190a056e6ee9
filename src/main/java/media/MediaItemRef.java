package media;

// A playlist item as the session knows it: id and title.
public final class MediaItemRef {
    public final String mediaId, title;

    public MediaItemRef(String mediaId, String title) {
        this.mediaId = mediaId;
        this.title = title;
    }
}
