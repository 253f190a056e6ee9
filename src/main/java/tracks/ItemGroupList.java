package tracks;

import state.BundleItem;

// The item groups of a source, in order.
public final class ItemGroupList implements BundleItem {
    public static final String KEY_GROUPS = "groups";
    public final ItemGroup[] groups;

    /**
     * Varargs: a passed array is kept, not copied, and no groups gives an empty one.
     */
    public ItemGroupList(ItemGroup... groups) {
        this.groups = groups;
    }
}
