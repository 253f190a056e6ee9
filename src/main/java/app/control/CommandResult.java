package app.control;

// The result code of a command (0 success, negative codes errors, -6 not supported).
public final class CommandResult implements Result {
    public final int resultCode;

    /**
     * No range check: any int is stored as given.
     */
    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
