/*
 * Pairs an id with an array of state items, as a bundle item. CREATOR, a DispatchAdapter built
 * with 25, rebuilds one.
 */
package tracks;

import app.dispatch.DispatchAdapter;
import state.BundleCreator;
import state.BundleItem;
import state.StateItem;

// A group of state items under an id.
public final class ItemGroup implements BundleItem {
    public static final String KEY_ID = "id";
    public static final String KEY_ITEMS = "items";
    public static final BundleCreator CREATOR = new DispatchAdapter(25);
    public final String id;
    public final StateItem[] items;

    public ItemGroup(String id, StateItem[] items) {
        this.id = id;
        // The array is stored as given, so later changes made by the caller show through.
        this.items = items;
    }
}
