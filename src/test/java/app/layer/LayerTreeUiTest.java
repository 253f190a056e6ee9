/*
 * Drives a LayerTree built by buildTree(false), checking where its parts sit and how fitTo
 * animates the group into a target rectangle.
 */
package app.layer;

import static org.junit.Assert.*;

import android.graphics.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LayerTreeUiTest {
   final LayerTree t = new LayerTree(LayerTree.buildTree(false));

   /**
    * Y of the origin as currently shown: the transition's current matrix applies first, then the
    * group's base matrix.
    */
   float shownY() {
      var m = new Matrix(t.group.baseMatrix);
      m.preConcat(t.group.transition.currentMatrix());
      float[] p = {0, 0};
      m.mapPoints(p);
      return p[1];
   }

   @Test
   public void buildTreeGivesTheParts() {
      Layer six = t.items.getChild(5);
      assertEquals(t.bodyFrame.uuid, ((ItemDrawable) six.drawable).owner);
      float[] p = {0, 0};
      six.baseMatrix.mapPoints(p);
      assertArrayEquals(new float[] {100, 100}, p, 0);
      // findHeader finds nothing until a layer is added to frame.
      assertNull(t.findHeader());
      var header = new Layer(null, 0);
      t.frame.addChild(header);
      assertSame(header, t.findHeader());
   }

   @Test
   public void fitToAnimatesTheGroupOnFromWhereItIs() {
      var target = new RectF(0, 0, 200, 200);
      // fail is the callback here because this first animation is superseded below, so its
      // completion must never run.
      t.fitTo(target, org.junit.Assert::fail);
      var r = new RectF();
      t.group.baseMatrix.mapRect(r, render.Geometry.BOUNDS);
      // The fit spans the full 200 width and centres 100 of height in the 200-high target, so the
      // top sits at 50.
      assertEquals(new RectF(0, 50, 200, 150), r);
      t.group.transition.animator.setCurrentFraction(0.5F);
      // Halfway through, the group is shown at 25, half of 50.
      assertEquals(25, shownY(), 0.01F);
      boolean[] done = {false};
      t.fitTo(target, () -> done[0] = true);
      // Restarting with the same target continues from the shown 25 rather than jumping. After a
      // second of looper time the new callback runs, the transition is inactive and y reaches 50.
      assertEquals(25, shownY(), 0.01F);
      org.robolectric.shadows.ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      assertTrue(done[0] && !t.group.transition.active);
      assertEquals(50, shownY(), 0.01F);
   }
}
