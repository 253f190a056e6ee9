// Stand-in for androidx.work.impl.model.WorkSpecKt: generationalId gives the id of a work spec.
package androidx.work.impl.model;

import app.holder.WorkId;
import work.WorkRequest;

public final class WorkSpecKt {
    public static WorkId generationalId(WorkRequest workSpec) {
        // Drops the generation, which the real generationalId keeps.
        return new WorkId(workSpec.id);
    }
}
