/*
 * Rebuilds parcelled layers and layer drawables. The kind chosen at construction decides which
 * constructor reads the parcel and which array type newArray makes.
 */
package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import app.layer.ItemDrawable;
import app.layer.Layer;
import drawables.Image;
import drawables.Scrim;
import drawables.SolidColor;
import render.Drawable;

import java.util.UUID;

// Parcel creator; kind picks what it reads: 12 layers, 0 to 3 the layer drawables.
public final class Create implements Parcelable.Creator {
    public final int kind;

    public Create(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Reads must follow the parcel's field order. Any kind other than 0 to 3, not only 12,
        // builds a Layer from the parcel.
        switch (kind) {
            case 0:
                return new SolidColor(in.readInt());
            case 1:
                // The second int is read as a boolean: nonzero means true.
                return new Scrim(in.readInt(), in.readInt() != 0);
            case 2:
                return new Image(in.readInt());
            case 3:
                // Two longs rebuild the UUID, most significant bits first.
                return new ItemDrawable(in.readInt(), new UUID(in.readLong(), in.readLong()));
            default:
                return new Layer(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Only kind 12 gets a Layer array; every other kind, 0 to 3 included, gets a Drawable
        // array.
        return kind == 12 ? new Layer[size] : new Drawable[size];
    }
}
