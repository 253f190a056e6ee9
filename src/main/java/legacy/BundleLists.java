package legacy;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import collect.ItemList;
import state.BundleCreator;
import state.BundleItem;

// Helpers for lists of bundles.
public final class BundleLists {
    // Rebuilds each bundle with creator, keeping the order.
    public static ItemList<BundleItem> fromBundles(BundleCreator creator, List<Bundle> bundles) {
        ArrayList<BundleItem> items = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            // A creator that throws stops the whole conversion. An empty list gives an empty
            // result.
            items.add(creator.fromBundle(bundle));
        }
        return ItemList.copyOf(items);
    }
}
