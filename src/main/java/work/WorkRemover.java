package work;

import androidx.work.impl.WorkDatabase;
import storage.AccountDatabase;

import java.util.List;

// Deletes the rows of cancelled work from the account and work databases.
public final class WorkRemover {
    public static void removeWork(AccountDatabase accounts, WorkDatabase work, List<WorkRequest> requests) {
        for (WorkRequest request : requests) {
            // Only cancelled requests are deleted; the rows of all others stay.
            if (!request.cancelled) continue;
            String[] whereArgs = {request.id};
            accounts.db.delete("work", "id=?", whereArgs);
            // ?1 binds the same id to both columns, so one argument is enough.
            work.db.delete("dependency", "work_spec_id=?1 OR prerequisite_id=?1", whereArgs);
        }
    }
}
