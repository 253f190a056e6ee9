package data;

// Carries a bundle list to be dispatched.
public final class BundleHolder {
    public final Object data;

    /**
     * Kept as given; the type of data is not checked.
     */
    public BundleHolder(Object data) {
        this.data = data;
    }
}
