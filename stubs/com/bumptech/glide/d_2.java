// Stand-in for an obfuscated library helper: the id of a work spec.
package com.bumptech.glide;

import app.holder.WorkId;
import work.WorkRequest;

public final class d_2 {
    public static WorkId f(WorkRequest workSpec) {
        return new WorkId(workSpec.id);
    }
}
