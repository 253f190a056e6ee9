package work;

import state.OperationState;

// The operation failed with the given throwable.
public final class FailureState extends OperationState {
    /**
     * Holds whatever was passed, null included, since the constructor checks nothing.
     */
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
