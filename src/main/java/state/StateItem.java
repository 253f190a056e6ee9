package state;

import android.os.Bundle;

// One item of saved state, kept as its bundle.
public final class StateItem implements BundleItem {
    public static final BundleCreator CREATOR = StateItem::new;
    public final Bundle state;

    public StateItem(Bundle state) {
        // Keeps the given bundle object, not a copy.
        this.state = state;
    }
}
