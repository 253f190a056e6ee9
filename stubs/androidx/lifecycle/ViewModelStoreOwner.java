// Stand-in for androidx.lifecycle.ViewModelStoreOwner: the holder of a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
