package render;

import android.graphics.RectF;

// Layer-unit sizes: BOUNDS holds the body's 4 by 2 grid of 100-unit item cells.
public final class Geometry {
    /**
     * Four 100-unit columns by two 100-unit rows: 400 by 200.
     */
    public static final RectF BOUNDS = new RectF(0, 0, 400, 200);
}
