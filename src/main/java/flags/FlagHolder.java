package flags;

// Holds the receiver that a flag is handed to.
public final class FlagHolder {
    public interface Receiver {
        void apply(boolean flag);
    }

    public final Receiver receiver;

    /**
     * The receiver is kept as given; null is not rejected.
     */
    public FlagHolder(Receiver receiver) {
        this.receiver = receiver;
    }
}
