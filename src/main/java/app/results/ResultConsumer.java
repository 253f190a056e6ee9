package app.results;

import android.util.Log;
import app.control.ErrorCode;

// Hears a future's outcome; kind 6 logs a custom command that failed or did not succeed.
public final class ResultConsumer {
    public final String action;
    public final int kind;

    public ResultConsumer(String action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        // Other kinds, non-ErrorCode results and result code 0 log nothing.
        if (kind == 6 && result instanceof ErrorCode && ((ErrorCode) result).resultCode != 0) {
            Log.w("MediaController", "Custom command " + action + " returned " + ((ErrorCode) result).resultCode);
        }
    }

    public void onFailure(Throwable failure) {
        // Only kind 6 logs; other failures are dropped silently.
        if (kind == 6) Log.w("MediaController", "Custom command " + action + " failed", failure);
    }
}
