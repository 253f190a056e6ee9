package app.layer;

// Flag bits of a layer (current flags, and the defaults setFlag edits until committed) and an int value with initial and saved copies.
public final class LayerState {
   public int flags;
   public int defaultFlags;
   public int value;
   public int initial;
   public int saved;

   /**
    * defaultFlags and initial start equal to flags and value; saved starts at 0.
    */
   public LayerState(int flags, int value) {
      this.flags = flags;
      this.defaultFlags = flags;
      this.value = value;
      this.initial = value;
   }

   public boolean hasFlag(int flag) {
      return (flags & flag) != 0;
   }

   public void setFlag(int flag, boolean on) {
      // Edits only defaultFlags; hasFlag keeps reading flags, which does not change here.
      defaultFlags = on ? defaultFlags | flag : defaultFlags & ~flag;
   }
}
