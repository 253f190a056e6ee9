package transform;

import android.graphics.Matrix;
import android.graphics.Point;

import shapes.Shape;

// Edits a matrix: a uniform scale, or an adjustment for a shape at a point.
public interface MatrixHandler {
    /**
     * Changes the given matrix, since nothing is returned.
     */
    void scale(float factor, Matrix matrix);

    void adjust(Shape shape, Matrix matrix, Point point);
}
