/*
 * Matches one target layer by reference. As a hit tester it reports only that layer as hit and
 * never reads the matrix. As a visitor it sets flag 8 on the target and clears it on every other
 * visited layer.
 */
package app.layer;

import android.graphics.Matrix;

public final class HitTester implements HitTestable, LayerVisitor {
   public final Layer target;

   public HitTester(Layer target) {
      this.target = target;
   }

   @Override
   public boolean hitTest(Layer layer, Matrix matrix) {
      boolean hit;
      if (this.target == layer) {
         hit = true;
      } else {
         hit = false;
      }

      return hit;
   }

   @Override
   public void visit(Layer layer) {
      boolean selected;
      if (this.target == layer) {
         selected = true;
      } else {
         selected = false;
      }

      layer.state.setFlag(8, selected);
   }
}
