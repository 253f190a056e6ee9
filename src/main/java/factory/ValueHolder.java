package factory;

// Provides one fixed value, given when built.
public final class ValueHolder {
    public final Object value;

    /**
     * The value is kept as given; null is accepted.
     */
    public ValueHolder(Object value) {
        this.value = value;
    }
}
