package app.layer;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import parceling.Create;
import render.DrawContext;
import render.Drawable;

// Cell of one numbered item, tinted by its number; owner is the uuid of the layer the item belongs to.
public final class ItemDrawable extends Drawable {
   /**
    * Rebuilt from a parcel by Create(3); whatever reads it must take the int, then the two longs,
    * in writeToParcel's order.
    */
   public static final Parcelable.Creator<ItemDrawable> CREATOR = new Create(3);
   public static final RectF CELL = new RectF(4, 4, 96, 96);
   public final int item;
   public final UUID owner;

   public ItemDrawable(int item, UUID owner) {
      this.item = item;
      this.owner = owner;
   }

   @Override
   public void render(DrawContext ctx) {
      // Hue steps 45 degrees per item, e.g. item 3 gives hue 135 at saturation 0.5 and value 0.9.
      fill(ctx, Color.HSVToColor(new float[] {item * 45F, 0.5F, 0.9F}), CELL, 8);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Order matters: item, then the uuid's most and least significant halves.
      dest.writeInt(item);
      dest.writeLong(owner.getMostSignificantBits());
      dest.writeLong(owner.getLeastSignificantBits());
   }
}
