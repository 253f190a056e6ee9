package api;

// The options of an API that takes none.
public final class NoOptions implements ClientOptions {
    /**
     * One shared instance; the class holds no state.
     */
    public static final NoOptions INSTANCE = new NoOptions();
}
