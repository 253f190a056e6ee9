// Stand-in for androidx.lifecycle.ViewModelProvider: one instance per class in the store, made by the factory.
package androidx.lifecycle;

public final class ViewModelProvider {
    public interface Factory {
        Object create(Class type);
    }

    public final ViewModelStore store;
    public final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public Object get(Class type) {
        // The library keys by canonical name and rejects local classes; this stub uses getName.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + type.getName();
        Object model = store.map.get(key);
        if (!type.isInstance(model)) {
            model = factory.create(type);
            store.map.put(key, model);
        }
        return model;
    }
}
