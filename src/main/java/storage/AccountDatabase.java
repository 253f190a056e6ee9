package storage;

import android.database.sqlite.SQLiteDatabase;

// An account's own database; its work table lists the account's scheduled work.
public final class AccountDatabase {
    /**
     * A null path gives an in-memory database, lost when closed.
     */
    public final SQLiteDatabase db = SQLiteDatabase.create(null);

    public AccountDatabase() {
        db.execSQL("CREATE TABLE work (id TEXT PRIMARY KEY, tag TEXT)");
    }
}
