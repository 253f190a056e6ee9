package render;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

import app.layer.Layer;

// One drawing pass: canvas, matrix stack, and the alpha and children of the layer being drawn.
public final class DrawContext {
    public final Context context;
    public final Canvas canvas;
    public final boolean useOffset;
    public final MatrixStack matrices = new MatrixStack();
    /**
     * Starts fully opaque; fill multiplies each color's alpha by it.
     */
    public float alpha = 1F;
    public List<Layer> children;

    public DrawContext(Context context, Canvas canvas, boolean useOffset) {
        this.context = context;
        this.canvas = canvas;
        this.useOffset = useOffset;
    }

    /**
     * Each begin needs a matching end, because an unmatched end throws.
     */
    public void begin() {
        matrices.push();
    }

    public void end() {
        matrices.pop();
    }
}
