package api;

import com.google.android.gms.common.api.Status;

// A failed API call, carrying its status.
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The message is code then text: code 8 with message "timeout" gives "8: timeout".
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
