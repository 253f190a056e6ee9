/*
 * Fills the bounds with a colour value held directly rather than a resource id, with square
 * corners (radius 0), and parcels just that int.
 */
package drawables;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.Create;
import render.DrawContext;
import render.Drawable;
import render.Geometry;

// Fills the bounds with one colour.
public final class SolidColor extends Drawable {
    public static final Parcelable.Creator<SolidColor> CREATOR = new Create(0);
    public final int color;

    public SolidColor(int color) {
        this.color = color;
    }

    @Override
    public void render(DrawContext ctx) {
        fill(ctx, color, Geometry.BOUNDS, 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
    }
}
