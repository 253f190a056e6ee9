// Stand-in for androidx.lifecycle.ViewModelStore: view models by key, kept as long as the store.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore {
    public final HashMap<String, Object> map = new HashMap<>();
}
