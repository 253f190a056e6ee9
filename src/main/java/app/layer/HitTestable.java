package app.layer;

import android.graphics.Matrix;

// Decides whether a layer is hit, given its inverse matrix.
public interface HitTestable {
   boolean hitTest(Layer layer, Matrix matrix);
}
