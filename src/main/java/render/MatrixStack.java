package render;

import android.graphics.Matrix;

import java.util.ArrayDeque;

// Current drawing matrix (top) with saved copies; concat applies a matrix before the current one.
public final class MatrixStack {
    public final Matrix top = new Matrix();
    final ArrayDeque<Matrix> saved = new ArrayDeque<>();

    public void push() {
        saved.push(new Matrix(top));
    }

    public void pop() {
        // Copies into top instead of replacing it, so held references to top stay current.
        top.set(saved.pop());
    }

    public void concat(Matrix matrix) {
        top.preConcat(matrix);
    }
}
