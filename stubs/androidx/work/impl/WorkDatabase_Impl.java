// Stand-in for androidx.work.impl.WorkDatabase_Impl: opens the app's work database and creates its tables.
package androidx.work.impl;

import android.content.Context;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(Context context) {
        super(context.openOrCreateDatabase("androidx.work.workdb", Context.MODE_PRIVATE, null));
        // Only the dependency table; WorkManager creates its whole schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT, prerequisite_id TEXT)");
    }
}
