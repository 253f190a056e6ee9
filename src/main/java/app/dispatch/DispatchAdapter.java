/*
 * Stateless apart from an int code, one class answers many small callback interfaces and picks its
 * action from that code. Depending on the method called, it disposes or releases resources, shuts
 * down an executor, or maps objects to names, keys or cue times. It also converts entry lists and
 * track groups to and from Bundles, edits layer state, or returns a status code. The methods
 * create, scale, handle, adjust and release never read variant and act the same for every
 * instance. Variant 17 builds a variant-19 instance to map entries to keys, so codes in different
 * methods can depend on each other.
 */
package app.dispatch;

import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;

import app.layer.Layer;
import app.layer.LayerCallback;
import app.layer.LayerState;
import app.layer.LayerVisitor;

import callbacks.Mapper;

import calls.ComponentContainer;

import collect.ArrayItemList;
import collect.ItemCollection;
import collect.ItemList;
import collect.ItemListIterator;
import collect.Transforms;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import factories.Factory;

import functions.Transformer;

import legacy.BundleLists;

import media.EntryList;
import media.ItemSource;
import media.ResourceEntry;

import model.MediaEntry;

import resources.Disposable;
import resources.Releasable;

import session.tasks.ListenerAction;
import session.tasks.ResultConsumer;

import shapes.Shape;

import stages.Stage;

import state.BundleCreator;
import state.BundleItem;
import state.StateItem;

import status.StatusProvider;
import status.StatusRequest;

import subtitle.TimedCues;

import tracks.ItemGroup;
import tracks.ItemGroupList;
import tracks.ReleasableTrack;

import transform.MatrixHandler;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class DispatchAdapter implements ListenerAction, ResultConsumer, Releasable, MatrixHandler, LayerVisitor, LayerCallback, Factory, Mapper, Transformer, BundleCreator, StatusProvider {
    public final int variant;

    /**
     * The code is the only state; any code a method does not test falls to that method's default
     * branch.
     */
    public DispatchAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch only dereferences the tracker, so the call throws NullPointerException for
        // null and otherwise has no effect.
        UsageTracker tracker = (UsageTracker) obj;
        switch (this.variant) {
            case 0:
                tracker.getClass();
                return;
            case 1:
                tracker.getClass();
                return;
            case 2:
                tracker.getClass();
                return;
            default:
                tracker.getClass();
                return;
        }
    }

    @Override
    public final Object create(ComponentContainer callSession) {
        // Ignores variant and builds the installations component from the given container.
        return FirebaseInstallationsRegistrar.createInstallations(callSession);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            // Case 4 disposes, 18 releases an entry's resource, 23 stops the executor from taking
            // new tasks without waiting for running ones, and any other code releases a track's
            // resource.
            case 4:
                ((Disposable) obj).dispose();
                break;
            case 18:
                ((ResourceEntry) obj).resource.release();
                break;
            case 23:
                ((ExecutorService) obj).shutdown();
                break;
            default:
                ((ReleasableTrack) obj).resource.release();
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 16:
                return ((Stage) obj).getDelegate().getClass().getSimpleName();
            case 17:
                // Maps each entry of a fresh snapshot to its key through a variant-19 adapter,
                // then copies the mapped entries into a new list.
                return ItemList.copyOf(Transforms.transform(((ItemSource) obj).snapshot().entries, new DispatchAdapter(19)));
            case 19:
                return ((MediaEntry) obj).key;
            case 20:
                return ((TimedCues) obj).startTime;
            case 21:
                return ((TimedCues) obj).duration;
            default:
                // Default converts an EntryList into a Bundle holding one child Bundle per entry,
                // in iteration order, under KEY_ENTRIES; getClass throws first on null input.
                EntryList entryList = (EntryList) obj;
                entryList.getClass();
                Bundle bundle = new Bundle();
                ArrayItemList entries = entryList.entries;
                // Sized to the entry count up front so adding every entry does not grow the list.
                ArrayList arrayList = new ArrayList(entries.size);
                ItemListIterator itr = entries.listIterator(0);
                while (itr.hasNext()) {
                    arrayList.add(((MediaEntry) itr.next()).toBundle());
                }
                bundle.putParcelableArrayList(EntryList.KEY_ENTRIES, arrayList);
                return bundle;
        }
    }

    @Override
    public final void scale(float factor, Matrix matrix) {
        // preScale scales points by factor before the matrix's existing transform acts on them,
        // rather than after.
        matrix.preScale(factor, factor);
    }

    @Override
    public final boolean handle(int first, int second, int third, int fourth, int fifth) {
        // Returns false for every input and variant.
        return false;
    }

    @Override
    public final void adjust(Shape shape, Matrix matrix, Point point) {
    }

    @Override
    public final BundleItem fromBundle(Bundle bundle) {
        switch (this.variant) {
            // A missing items list yields a group with no items and a missing id falls back to an
            // empty string, so a bare Bundle still restores.
            case 25:
                ArrayList itemBundles = bundle.getParcelableArrayList(ItemGroup.KEY_ITEMS);
                ItemCollection items;
                if (itemBundles == null) {
                    items = ArrayItemList.EMPTY;
                } else {
                    items = BundleLists.fromBundles(StateItem.CREATOR, itemBundles);
                }
                String id = bundle.getString(ItemGroup.KEY_ID, "");
                return new ItemGroup(id, (StateItem[]) items.toArray(new StateItem[0]));
            default:
                // Any other variant restores an ItemGroupList, which is empty when the groups key
                // is absent.
                ArrayList groupBundles = bundle.getParcelableArrayList(ItemGroupList.KEY_GROUPS);
                return groupBundles == null ? new ItemGroupList() : new ItemGroupList((ItemGroup[]) BundleLists.fromBundles(ItemGroup.CREATOR, groupBundles).toArray(new ItemGroup[0]));
        }
    }

    @Override
    public final void visit(Layer layer) {
        switch (this.variant) {
            // Case 8 resets value to initial, 9 and 10 set and clear flag 4, 11 copies value into
            // saved, and any other code copies saved back; 11 has to run before a restore or the
            // restore reads whatever saved held.
            case 8:
                LayerState state = layer.state;
                state.value = state.initial;
                break;
            case 9:
                layer.state.setFlag(4, true);
                break;
            case 10:
                layer.state.setFlag(4, false);
                break;
            case 11:
                LayerState stateToSave = layer.state;
                stateToSave.saved = stateToSave.value;
                break;
            default:
                LayerState stateToRestore = layer.state;
                stateToRestore.value = stateToRestore.saved;
                break;
        }
    }

    @Override
    public final Object statusFor(StatusRequest request) {
        switch (this.variant) {
            // Variant 27 yields 403 and every other variant yields -1, boxed as Integer.
            case 27:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final void release() {
    }
}
