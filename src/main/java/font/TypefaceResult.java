package font;

import android.graphics.Typeface;

// Result of a font request: code 0 with the typeface, or a failure code.
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    /**
     * Neither argument is checked; callers pair them as described above.
     */
    public TypefaceResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
