package relay;

// Passes each boolean it is given on to its sink.
public final class BooleanRelay {
    public interface Sink {
        void push(boolean value);
    }

    /**
     * Fixed at construction: every value goes to this one sink.
     */
    public final Sink sink;

    public BooleanRelay(Sink sink) {
        this.sink = sink;
    }
}
