package functions;

// Maps one value to another.
public interface Transformer {
    /**
     * Called again on every read of a transformed list; results are not cached.
     */
    Object apply(Object obj);
}
