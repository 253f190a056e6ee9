package state;

import android.os.Bundle;

// Rebuilds a value from its Bundle.
public interface BundleCreator {
    /**
     * StateItem::new serves as one such creator, wrapping the bundle itself.
     */
    BundleItem fromBundle(Bundle bundle);
}
