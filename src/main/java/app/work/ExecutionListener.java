package app.work;

import app.holder.WorkId;

// Hears that a piece of work finished, and whether it must run again.
public interface ExecutionListener {
    /**
     * reschedule true means the work must run again.
     */
    void onExecuted(WorkId id, boolean reschedule);
}
