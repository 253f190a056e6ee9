package observer;

import androidx.lifecycle.Observer;

import content.ContentLoader;
import loader.LoaderListener;

// Hands each result of a loader to its listener and remembers that data was delivered.
public final class LoaderObserver implements Observer {
    public final ContentLoader loader;
    public final LoaderListener listener;
    public boolean deliveredData;

    public LoaderObserver(ContentLoader loader, LoaderListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onChanged(Object data) {
        listener.onLoadFinished(loader, data);
        // Set only after the listener returns, so a throwing listener leaves it false.
        deliveredData = true;
    }
}
