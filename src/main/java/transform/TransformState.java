package transform;

import android.graphics.Matrix;

// A transform as a matrix with a local matrix applied before it.
public final class TransformState {
    /**
     * Final fields: callers change these matrices in place and never replace them.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix localMatrix = new Matrix();
}
