package app.layer;

// Opacity a layer draws with: from, or to when reversed.
public final class Fade {
   /**
    * Opacity 1F at both ends, so reversing changes nothing.
    */
   public static final Fade NONE = new Fade(1F, 1F, false);
   public final float from;
   public final float to;
   public final boolean reversed;

   public Fade(float from, float to, boolean reversed) {
      this.from = from;
      this.to = to;
      this.reversed = reversed;
   }
}
