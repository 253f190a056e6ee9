/*
 * Builds a fixed layer hierarchy and gives named access to its nodes by position. buildTree
 * creates root, group and content; content holds frame and header, header holds body, and body
 * holds bodyFrame. Under bodyFrame come a background, an items layer and, in compact mode, an
 * image. The constructor walks the same child positions, so it only works on a tree of that shape.
 * fitTo animates the group so that the body frame's bounds fill a target rectangle.
 */
package app.layer;

import drawables.Image;
import drawables.Scrim;
import drawables.SolidColor;
import layout.ItemLayout;
import render.Geometry;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class LayerTree {
   public final Layer body;
   public final Layer bodyFrame;
   public final Layer background;
   public final Layer items;
   public final Layer content;
   public final Layer frame;
   public final Layer group;
   public final Layer header;
   public final Layer root;

   /**
    * These positions must match the order buildTree's children have after CHILD_ORDER sorting;
    * changing the build order or the comparator breaks these lookups.
    */
   public LayerTree(Layer root) {
      this.root = root;
      Layer layer = root.getChild(0);
      this.group = layer;
      layer = layer.getChild(0);
      this.content = layer;
      this.frame = layer.getChild(0);
      layer = this.content.getChild(1);
      this.header = layer;
      layer = layer.getChild(0);
      this.body = layer;
      layer = layer.getChild(0);
      this.bodyFrame = layer;
      this.background = layer.getChild(0);
      this.items = this.bodyFrame.getChild(1);
   }

   public static final Layer buildTree(boolean compact) {
      Layer root = new Layer(null, 0);
      Layer group = new Layer(null, 0);
      root.addChild(group);
      Layer content = new Layer(null, 0);
      group.addChild(content);
      Layer frame = new Layer(null, 0);
      content.addChild(frame);
      Layer header = new Layer(null, 0);
      content.addChild(header);
      Layer body = new Layer(null, 0);
      header.addChild(body);
      // compact ^ true is just the negation of compact.
      Layer bodyFrame = new Layer(new Scrim(2131099743, compact ^ true), 0);
      bodyFrame.state.setFlag(2, true);
      bodyFrame.state.setFlag(1, true);
      bodyFrame.state.setFlag(4, false);
      bodyFrame.state.setFlag(8, false);
      LayerState state = bodyFrame.state;
      // Each block ends by overwriting flags with defaultFlags, so the layer's live flags end up
      // equal to its defaults.
      state.flags = state.defaultFlags;
      body.addChild(bodyFrame);
      Layer background = new Layer(new SolidColor(Color.BLACK), 0);
      background.state.setFlag(4, false);
      background.state.setFlag(32, false);
      state = background.state;
      state.flags = state.defaultFlags;
      bodyFrame.addChild(background);
      Layer items = new Layer(null, 0);
      items.state.setFlag(16, false);
      items.state.setFlag(4, false);
      items.state.setFlag(8, false);
      state = items.state;
      state.flags = state.defaultFlags;
      // Non-compact trees get items 1 to 8; compact trees get only items 5 to 8 plus an image
      // layer under bodyFrame.
      if (!compact) {
         items.addChild(createItemLayer(bodyFrame, 1));
         items.addChild(createItemLayer(bodyFrame, 2));
         items.addChild(createItemLayer(bodyFrame, 3));
         items.addChild(createItemLayer(bodyFrame, 4));
      }

      items.addChild(createItemLayer(bodyFrame, 5));
      items.addChild(createItemLayer(bodyFrame, 6));
      items.addChild(createItemLayer(bodyFrame, 7));
      items.addChild(createItemLayer(bodyFrame, 8));
      bodyFrame.addChild(items);
      if (compact) {
         Layer image = new Layer(new Image(2131099744), 0);
         image.state.setFlag(4, false);
         state = image.state;
         state.flags = state.defaultFlags;
         bodyFrame.addChild(image);
      }

      return root;
   }

   public static final Layer createItemLayer(Layer owner, int item) {
      // Each item drawable is given the owner's uuid rather than a reference to the owner layer.
      Layer layer = new Layer(new ItemDrawable(item, owner.uuid), 0);
      layer.state.setFlag(4, false);
      LayerState state = layer.state;
      state.flags = state.defaultFlags;
      float x = ItemLayout.offsetX(item);
      float y = ItemLayout.offsetY(item);
      // On a fresh identity matrix, preTranslate leaves the base matrix as a pure translation by
      // the item's layout offset.
      layer.baseMatrix.preTranslate(x, y);
      return layer;
   }

   public final Layer findHeader() {
      Layer frame = this.frame;
      // Returns null when frame has no children.
      return frame.children.size() > 0 ? frame.getChild(0) : null;
   }

   public final void fitTo(RectF target, Runnable endAction) {
      RectF mapped = new RectF();
      // Only base matrices are composed and offsets and transitions are ignored, so the bounds
      // measured are those of the resting layout.
      Matrix matrix = new Matrix(this.content.baseMatrix);
      matrix.preConcat(this.body.baseMatrix);
      matrix.preConcat(this.bodyFrame.baseMatrix);
      matrix.mapRect(mapped, Geometry.BOUNDS);
      Matrix fit = new Matrix();
      // CENTER keeps the aspect ratio: mapped bounds of 100x50 fitted into a 300x300 target scale
      // by 3 to 300x150, with 75 left above and below.
      fit.setRectToRect(mapped, target, Matrix.ScaleToFit.CENTER);
      // The fit matrix replaces the group's base matrix instead of being combined with it, which
      // matches the measurement above leaving the group's matrix out.
      this.group.animateTo(fit, endAction);
   }
}
