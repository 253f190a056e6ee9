package loader;

import content.ContentLoader;

// Creates the loader for an id and receives its results.
public interface LoaderListener {
    ContentLoader onCreateLoader();

    /**
     * Called once for each result the loader's observer receives.
     */
    void onLoadFinished(ContentLoader loader, Object data);
}
