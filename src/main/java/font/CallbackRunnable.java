/*
 * When run, passes the stored code to the callback's onTypefaceRequestFailed; all values are fixed
 * at construction, so the job can run at any later time.
 */
package font;

import location.CallbackAdapter;

// Reports a failed font request's code to the callback.
public final class CallbackRunnable implements Runnable {
    public final int code;
    public final int kind;
    public final CallbackAdapter callback;

    public CallbackRunnable(int code, int kind, CallbackAdapter callback) {
        this.code = code;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}
