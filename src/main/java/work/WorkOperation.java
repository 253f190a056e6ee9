package work;

import state.OperationState;

// An enqueued work operation, reporting its state.
public interface WorkOperation {
    /**
     * Interface fields are implicitly static final, so all users share this one instance.
     */
    OperationState IN_PROGRESS = new OperationState();
}
