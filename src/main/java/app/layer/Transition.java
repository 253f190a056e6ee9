package app.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

// Animates a layer from a start matrix to its new base: currentMatrix, applied after the base,
// moves the drawing from start (fraction 0) to the base (fraction 1).
public final class Transition extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
   /**
    * Never started: animator is null and active stays false.
    */
   public static final Transition NONE = new Transition();
   public ValueAnimator animator;
   public boolean active;
   float fraction;
   boolean cancelled;
   Runnable endAction;
   final float[] from = new float[9];
   final float[] to = new float[9];
   /**
    * Inverse of the end matrix, so fraction 1 yields identity and the drawing sits exactly at the
    * base.
    */
   final Matrix inverse = new Matrix();
   final Matrix current = new Matrix();

   public static Transition create(Matrix start, Matrix end, Runnable endAction) {
      Transition transition = new Transition();
      start.getValues(transition.from);
      end.getValues(transition.to);
      // If end is not invertible, inverse is left unchanged.
      end.invert(transition.inverse);
      transition.endAction = endAction;
      transition.active = true;
      transition.animator = ValueAnimator.ofFloat(0F, 1F).setDuration(300);
      transition.animator.addUpdateListener(transition);
      // Listeners are added before start so the first update and the end are both heard.
      transition.animator.addListener(transition);
      transition.animator.start();
      return transition;
   }

   /**
    * Returns the shared current matrix; the next call overwrites it.
    */
   public Matrix currentMatrix() {
      float[] values = new float[9];
      for (int i = 0; i < 9; i++) {
         // Linear per entry, e.g. scale from 1 to 3 at fraction 0.5 gives 2.
         values[i] = from[i] + (to[i] - from[i]) * fraction;
      }
      current.setValues(values);
      current.postConcat(inverse);
      return current;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation) {
      fraction = animation.getAnimatedFraction();
   }

   // A cancelled transition stays active at its last fraction so the next one can start from it.
   @Override
   public void onAnimationCancel(Animator animation) {
      cancelled = true;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      // Android also calls onAnimationEnd after a cancel; this check keeps active and skips
      // endAction then.
      if (!cancelled) {
         active = false;
         if (endAction != null) {
            endAction.run();
         }
      }
   }
}
