package loader;

import androidx.lifecycle.ViewModelProvider;

import collection.IntArrayMap;

// The loader manager's view model: loaders by id, kept in the owner's ViewModelStore.
public final class LoaderStore {
    /**
     * Ignores the requested class and always builds a LoaderStore.
     */
    public static final ViewModelProvider.Factory FACTORY = type -> new LoaderStore();
    public final IntArrayMap loaders = new IntArrayMap();
    public boolean creatingLoader;
}
