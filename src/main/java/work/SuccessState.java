package work;

import state.OperationState;

// The operation finished successfully.
public final class SuccessState extends OperationState {
}
