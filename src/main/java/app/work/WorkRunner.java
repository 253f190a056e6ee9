package app.work;

import work.WorkRequest;

// Runs one piece of work, described by its spec.
public final class WorkRunner {
    public final WorkRequest workSpec;

    /**
     * Keeps the spec as given; null is not rejected.
     */
    public WorkRunner(WorkRequest workSpec) {
        this.workSpec = workSpec;
    }
}
