package sync;

// A job posted to a handler to run later; reposting first removes the pending one.
public final class DeferredRunnable implements Runnable {
    public final Runnable job;

    /**
     * Handler removal matches by identity, so keep this instance to cancel it.
     */
    public DeferredRunnable(Runnable job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
