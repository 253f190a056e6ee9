package app.holder;

// Holds the owner (a PlayerHost for analytics events) that posted runnables report to.
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
