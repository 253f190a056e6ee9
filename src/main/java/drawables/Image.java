/*
 * Placeholder drawable that fills the bounds in a colour looked up from the resource id at render
 * time, and writes only that id to a parcel.
 */
package drawables;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.Create;
import render.DrawContext;
import render.Drawable;
import render.Geometry;

// Image placeholder: a pill over the bounds in the colour resource colorRes.
public final class Image extends Drawable {
    public static final Parcelable.Creator<Image> CREATOR = new Create(2);
    public final int colorRes;

    public Image(int colorRes) {
        this.colorRes = colorRes;
    }

    @Override
    public void render(DrawContext ctx) {
        // A radius of half the height rounds the short ends fully: a bound 40 high gets radius 20.
        fill(ctx, ctx.context.getColor(colorRes), Geometry.BOUNDS, Geometry.BOUNDS.height() / 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(colorRes);
    }
}
