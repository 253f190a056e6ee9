package location;

import android.graphics.Typeface;
import android.provider.FontsContract;

// Adapts a caller's callback: kind 0 a location consumer fed by the fused client, kind 1 a font request callback.
public final class CallbackAdapter {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Valid only when target is a font request callback, as with kind 1; otherwise the cast
     * throws.
     */
    public void onTypefaceRetrieved(Typeface typeface) {
        ((FontsContract.FontRequestCallback) target).onTypefaceRetrieved(typeface);
    }

    public void onTypefaceRequestFailed(int reason) {
        ((FontsContract.FontRequestCallback) target).onTypefaceRequestFailed(reason);
    }
}
