package futures;

import jobs.LoadCallable;

// Runs load jobs and hands back their future results.
public interface FutureExecutor {
    /**
     * The returned result can be waited on or cancelled like any Future.
     */
    BitmapResult submit(LoadCallable job);
}
