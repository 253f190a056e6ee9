package loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import content.ContentLoader;
import debug.DebugStrings;
import observer.LoaderObserver;

// One loader of the loader manager: live data of the loader's results, and its observer.
public final class LoaderEntry extends MutableLiveData {
    public final int id;
    public final ContentLoader loader;
    public ContentLoader previous;
    public LifecycleOwner owner;
    public LoaderObserver observer;

    public LoaderEntry(int id, ContentLoader loader, ContentLoader previous) {
        this.id = id;
        this.loader = loader;
        this.previous = previous;
        // Links the loader back to this entry; destroy clears the link again.
        loader.entry = this;
    }

    // The first result of this loader makes the previous one obsolete.
    @Override
    public void setValue(Object data) {
        super.setValue(data);
        previous = null;
    }

    // Detaches the loader and its observer. The loader is handed on unless it is reset or never
    // delivered data; then the loader before it is.
    public ContentLoader destroy(boolean reset) {
        loader.entry = null;
        LoaderObserver old = observer;
        if (old != null) {
            removeObserver(old);
        }
        // With reset false: no observer hands back loader; an observer that never delivered hands
        // back previous.
        return reset || old != null && !old.deliveredData ? previous : loader;
    }

    @Override
    public String toString() {
        // 64 is only the starting capacity; the builder grows past it.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{").append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #").append(id).append(" : ");
        DebugStrings.appendShortTag(sb, loader);
        return sb.append("}}").toString();
    }
}
