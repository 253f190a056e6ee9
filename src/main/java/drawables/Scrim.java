/*
 * Fills the bounds with a resource colour resolved at render time, using corner radius 16 when
 * rounded and 0 otherwise.
 */
package drawables;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.Create;
import render.DrawContext;
import render.Drawable;
import render.Geometry;

// Covers the bounds with the colour resource colorRes, with rounded corners when rounded.
public final class Scrim extends Drawable {
    public static final Parcelable.Creator<Scrim> CREATOR = new Create(1);
    public final int colorRes;
    public final boolean rounded;

    public Scrim(int colorRes, boolean rounded) {
        this.colorRes = colorRes;
        this.rounded = rounded;
    }

    @Override
    public void render(DrawContext ctx) {
        fill(ctx, ctx.context.getColor(colorRes), Geometry.BOUNDS, rounded ? 16 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colorRes);
        // The flag is parcelled as an int, 1 for true and 0 for false, after colorRes, so a reader
        // must take the values in that same order.
        dest.writeInt(rounded ? 1 : 0);
    }
}
