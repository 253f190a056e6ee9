package app.holder;

// A target that work is done for, known by its tag.
public final class BitmapTarget {
    public final String tag;

    public BitmapTarget(String tag) {
        this.tag = tag;
    }
}
