package state;

// State of a work operation; plain instances mean in progress.
public class OperationState {
}
