package app.holder;

// Identifies one piece of work by its spec's id.
public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
