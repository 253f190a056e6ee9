package app.control;

import android.os.Bundle;

// A session result code with its extras.
public final class ErrorCode implements Result {
    public final int resultCode;
    /**
     * Extras are always the shared empty Bundle; no constructor sets any other.
     */
    public final Bundle extras = Bundle.EMPTY;

    public ErrorCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
