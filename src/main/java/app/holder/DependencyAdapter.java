package app.holder;

import androidx.work.impl.WorkDatabase_Impl;

// Writes rows of one work table; kind 0 is the dependency table (work_spec_id, prerequisite_id).
public final class DependencyAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public DependencyAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object... values) {
        switch (kind) {
            case 0:
                // values bind to the placeholders in order: work_spec_id first, then
                // prerequisite_id. Other kinds do nothing.
                database.db.execSQL("INSERT INTO dependency (work_spec_id, prerequisite_id) VALUES (?, ?)", values);
                return;
        }
    }
}
