/*
 * Checks Layer drawing with fades, hit testing with the inverse matrix, tree walks and parcel
 * round trips on trees from LayerTree.buildTree.
 */
package app.layer;

import static org.junit.Assert.*;

import android.graphics.*;
import android.os.Parcel;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import render.DrawContext;

@RunWith(RobolectricTestRunner.class)
public class LayerUiTest {
   final LayerTree t = new LayerTree(LayerTree.buildTree(false));
   final List<Integer> fills = new ArrayList<>();

   @Test
   public void drawFillsFlaggedDrawablesWithTheFade() {
      var tree = new LayerTree(LayerTree.buildTree(true));
      // Canvas that records only the paint colour of each rounded rectangle it is asked to draw.
      var ctx = new DrawContext(RuntimeEnvironment.getApplication(), new Canvas() {
         @Override
         public void drawRoundRect(RectF r, float rx, float ry, Paint p) {
            fills.add(p.getColor());
         }
      }, true);
      Layer image = tree.bodyFrame.getChild(2);
      image.fade = new Fade(0.5F, 0F, false);
      tree.root.draw(ctx);
      int color = ctx.context.getColor(0x7f060060);
      // Expected fills are opaque black, then the resource colour with its RGB kept and its alpha
      // scaled by the fade's 0.5 and rounded.
      assertEquals(List.of(0xFF000000, color & 0xFFFFFF | Math.round((color >>> 24) * 0.5F) << 24), fills);
      // With the fade's last flag true, the draw adds a single fill instead of two.
      image.fade = new Fade(0.5F, 0F, true);
      tree.root.draw(ctx);
      assertEquals(3, fills.size());
   }

   @Test
   public void hitTestGivesTargetAndInverse() {
      Layer six = t.items.getChild(5);
      var out = new Matrix();
      // hitTest returns the target layer and writes into out the matrix from root coordinates into
      // it, so (150,150) lands at (50,50).
      assertSame(six, t.root.hitTest(new Matrix(), out, new HitTester(six)));
      float[] p = {150, 150};
      out.mapPoints(p);
      assertArrayEquals(new float[] {50, 50}, p, 0);
      // A zero scale on bodyFrame makes the hit test find nothing.
      t.bodyFrame.baseMatrix.setScale(0, 0);
      assertNull(t.root.hitTest(new Matrix(), out, new HitTester(six)));
   }

   @Test
   public void walksReachEveryLayer() {
      // Visiting with body as target sets bit 8 in body's default flags but not in header's.
      t.root.accept(new HitTester(t.body));
      assertEquals(8, t.body.state.defaultFlags & 8);
      assertEquals(0, t.header.state.defaultFlags & 8);
      Layer item = t.items.getChild(0);
      assertSame(t.items, t.root.findParent(item));
      var map = new HashMap();
      t.root.registerAll(map);
      // The tree holds 17 layers, each registered under its uuid.
      assertEquals(17, map.size());
      assertSame(item, map.get(item.uuid));
   }

   @Test
   public void parcelRoundTrip() {
      t.body.baseMatrix.setScale(2, 2);
      Parcel parcel = Parcel.obtain();
      t.root.writeToParcel(parcel, 0);
      parcel.setDataPosition(0);
      var copy = new LayerTree(Layer.CREATOR.createFromParcel(parcel));
      assertEquals(2, copy.body.baseMatrix.mapRadius(1), 0);
      // The copy keeps the 2x scale, the bodyFrame flags value 51 and the uuids, so the item
      // drawable still points at the copied bodyFrame.
      assertEquals(51, copy.bodyFrame.state.flags);
      assertEquals(copy.bodyFrame.uuid, ((ItemDrawable) copy.items.getChild(7).drawable).owner);
   }
}
