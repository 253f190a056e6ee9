package futures;

import android.graphics.Typeface;
import location.CallbackAdapter;

// Runs a callback job picked by kind; 19 hands a retrieved typeface to the callback.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Only kind 19 does anything; other kinds run as no-ops. For 19, target must be a
        // CallbackAdapter and value a Typeface, or the cast throws.
        if (kind == 19) {
            ((CallbackAdapter) target).onTypefaceRetrieved((Typeface) value);
        }
    }
}
