package render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;

// Parcelable content of a layer, drawn onto the context's canvas.
public abstract class Drawable implements Parcelable {
    public abstract void render(DrawContext ctx);

    // Fills a rounded rectangle in layer units through the current matrix, faded by the context's alpha.
    public final void fill(DrawContext ctx, int color, RectF rect, float radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Keeps RGB and scales alpha: 0x80FF0000 at alpha 0.5 gives 0x40FF0000.
        paint.setColor(color & 0xFFFFFF | Math.round(Color.alpha(color) * ctx.alpha) << 24);
        Canvas canvas = ctx.canvas;
        // save and restore keep the matrix from leaking into later draws.
        canvas.save();
        canvas.concat(ctx.matrices.top);
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
