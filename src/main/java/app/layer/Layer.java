/*
 * A node in a tree of drawable layers, with base and offset matrices, state flags, a sorted child
 * list and a separate overlay list. Drawing walks the tree depth first between begin and end
 * calls, concatenating each layer's matrices onto the context's stack. Hit testing tries the last
 * child first and builds combined and inverse matrices along the way. Parceling writes the uuid,
 * flags, base matrix, drawable, index and children recursively, and the Parcel constructor reads
 * them back in the same order; offset matrix, overlays, transition and fade are not written.
 */
package app.layer;

import render.DrawContext;
import render.Drawable;
import render.MatrixStack;
import sorting.ChildOrder;
import parceling.Create;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.UUID;

public final class Layer implements Parcelable {
   /**
    * Re-applied after every addChild, so the child list follows this comparator rather than
    * insertion order.
    */
   public static final ChildOrder CHILD_ORDER = new ChildOrder(2);
   public static final Parcelable.Creator<Layer> CREATOR = new Create(12);
   public final Matrix baseMatrix;
   /**
    * combinedMatrix and inverseMatrix are scratch space, rewritten on every hitTest call.
    */
   public final Matrix combinedMatrix;
   public final LinkedList<Layer> children;
   public final Drawable drawable;
   public Fade fade;
   public final int index;
   public final Matrix inverseMatrix;
   public final Matrix offsetMatrix;
   public final LinkedList<Layer> overlays;
   public final LayerState state;
   public Transition transition;
   public final UUID uuid;

   public Layer(Drawable drawable, int index) {
      this.uuid = UUID.randomUUID();
      this.baseMatrix = new Matrix();
      this.offsetMatrix = new Matrix();
      this.combinedMatrix = new Matrix();
      this.inverseMatrix = new Matrix();
      this.children = new LinkedList<Layer>();
      this.overlays = new LinkedList<Layer>();
      // 61 is 32+16+8+4+1, so a new layer starts with bits 1, 4, 8, 16 and 32 set and bit 2 clear.
      this.state = new LayerState(61, 0);
      this.transition = Transition.NONE;
      this.fade = Fade.NONE;
      this.drawable = drawable;
      this.index = index;
   }

   public Layer(Parcel parcel) {
      this.baseMatrix = new Matrix();
      this.offsetMatrix = new Matrix();
      this.combinedMatrix = new Matrix();
      this.inverseMatrix = new Matrix();
      this.children = new LinkedList<Layer>();
      this.overlays = new LinkedList<Layer>();
      this.transition = Transition.NONE;
      this.fade = Fade.NONE;
      // Values must be read in exactly the order writeToParcel writes them; any change to one side
      // misreads every later value.
      this.uuid = new UUID(parcel.readLong(), parcel.readLong());
      this.state = new LayerState(parcel.readInt(), 0);
      // The base matrix travels as its nine float values.
      float[] values = new float[9];
      parcel.readFloatArray(values);
      this.baseMatrix.setValues(values);
      this.drawable = parcel.readParcelable(Drawable.class.getClassLoader());
      this.index = parcel.readInt();
      // Children were written in sorted order and are read back in that order without being sorted
      // again.
      parcel.readTypedList(this.children, CREATOR);
   }

   public final void addChild(Layer child) {
      this.children.add(child);
      // Sorting after each add keeps the list ordered, which hitTest depends on when it checks the
      // last child first.
      Collections.sort(this.children, CHILD_ORDER);
   }

   /**
    * Pre-order traversal: the visitor sees each parent before its children, and overlays are never
    * visited.
    */
   public final void accept(LayerVisitor visitor) {
      visitor.visit(this);
      Iterator iterator = this.children.iterator();

      while (iterator.hasNext()) {
         ((Layer)iterator.next()).accept(visitor);
      }
   }

   /**
    * The new animation starts from the old base matrix, extended by the running transition's
    * current matrix when one is active, so an interrupted animation continues from its visible
    * position.
    */
   public final void animateTo(Matrix target, Runnable endAction) {
      Matrix start = new Matrix(this.baseMatrix);
      ValueAnimator animator = this.transition.animator;
      if (animator != null) {
         animator.cancel();
      }

      if (this.transition.active) {
         start.preConcat(this.transition.currentMatrix());
      }

      // The base matrix jumps to the target at once; Transition.create receives the start, the
      // already updated base matrix and the end action.
      this.baseMatrix.set(target);
      this.transition = Transition.create(start, this.baseMatrix, endAction);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final void draw(DrawContext ctx) {
      LayerState state = this.state;
      // Flag 8 gates this layer's own drawable and flag 16 gates its children and overlays; with
      // neither set, not even begin and end are called.
      if (state.hasFlag(8) || state.hasFlag(16)) {
         ctx.begin();
         MatrixStack matrices = ctx.matrices;
         matrices.concat(this.baseMatrix);
         // The base matrix always applies, while the offset matrix and any active transition apply
         // only when the context asks for offsets.
         if (ctx.useOffset) {
            matrices.concat(this.offsetMatrix);
            if (this.transition.active) {
               matrices.concat(this.transition.currentMatrix());
            }
         }

         if (state.hasFlag(8)) {
            float alpha;
            // Only one fade endpoint is read: from normally, to when reversed.
            if (!this.fade.reversed) {
               alpha = this.fade.from;
            } else {
               alpha = this.fade.to;
            }

            // Zero or negative alpha skips rendering, and then the context alpha is left
            // untouched.
            if (alpha > 0.0F) {
               ctx.alpha = alpha;
               ctx.children = this.children;
               Drawable drawable = this.drawable;
               if (drawable != null) {
                  drawable.render(ctx);
               }

               // Resetting alpha to 1 stops this layer's alpha from carrying over to later drawing
               // with the same context.
               ctx.alpha = 1.0F;
            }
         }

         if (state.hasFlag(16)) {
            Iterator iterator = this.children.iterator();

            while (iterator.hasNext()) {
               Layer child = (Layer)iterator.next();
               // Children and overlays with a negative index are skipped; overlays are drawn after
               // all children.
               if (child.index >= 0) {
                  child.draw(ctx);
               }
            }

            iterator = this.overlays.iterator();

            while (iterator.hasNext()) {
               Layer overlay = (Layer)iterator.next();
               if (overlay.index >= 0) {
                  overlay.draw(ctx);
               }
            }
         }

         // Closes the begin above only after every descendant has drawn inside it.
         ctx.end();
      }
   }

   /**
    * Depth-first search over children, not overlays, returning child's direct parent or null when
    * child is not in this subtree.
    */
   public final Layer findParent(Layer child) {
      if (this.children.contains(child)) {
         return this;
      } else {
         Iterator iterator = this.children.iterator();

         Layer parent;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            parent = ((Layer)iterator.next()).findParent(child);
         } while (parent == null);

         return parent;
      }
   }

   public final Layer getChild(int position) {
      return this.children.get(position);
   }

   /**
    * Returns the deepest layer the tester accepts, trying children from last to first before this
    * layer. The combined matrix is parent × base × offset, without any transition.
    */
   public final Layer hitTest(Matrix parentMatrix, Matrix containingMatrix, HitTestable tester) {
      Matrix combined = this.combinedMatrix;
      combined.set(parentMatrix);
      combined.preConcat(this.baseMatrix);
      combined.preConcat(this.offsetMatrix);
      Matrix inverse = this.inverseMatrix;
      // If the transform cannot be inverted, for example with zero scale, neither this layer nor
      // any of its descendants can be hit.
      if (combined.invert(inverse)) {
         LinkedList children = this.children;
         // topmost child first
         int position = children.size() - 1;
         if (position >= 0) {
            while (true) {
               Layer child = (Layer)children.get(position);
               Layer hit = child.hitTest(combined, containingMatrix, tester);
               if (hit != null) {
                  return hit;
               }

               if (position == 0) {
                  break;
               }

               --position;
            }
         }

         if (tester.hitTest(this, inverse)) {
            // The inverse is copied out because inverseMatrix is overwritten by the next hitTest
            // call.
            containingMatrix.set(inverse);
            return this;
         }
      }

      return null;
   }

   /**
    * Puts every layer of this subtree, overlays excluded, into the map under its uuid; an existing
    * entry with the same uuid is replaced.
    */
   public final void registerAll(HashMap map) {
      map.put(this.uuid, this);
      Iterator iterator = this.children.iterator();

      while (iterator.hasNext()) {
         ((Layer)iterator.next()).registerAll(map);
      }
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The uuid is written as two longs, most significant first, matching the order the Parcel
      // constructor reads.
      dest.writeLong(this.uuid.getMostSignificantBits());
      dest.writeLong(this.uuid.getLeastSignificantBits());
      dest.writeInt(this.state.flags);
      float[] values = new float[9];
      this.baseMatrix.getValues(values);
      dest.writeFloatArray(values);
      dest.writeParcelable(this.drawable, flags);
      dest.writeInt(this.index);
      dest.writeTypedList(this.children);
   }
}
