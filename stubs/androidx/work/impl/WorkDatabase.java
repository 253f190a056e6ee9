// Stand-in for androidx.work.impl.WorkDatabase: the SQLite database of the work tables, with the RoomDatabase members its queries use.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import room.PooledQuery;

public abstract class WorkDatabase {
    public final SQLiteDatabase db;

    protected WorkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    // The check made before each query; this stand-in has no suspending transactions and checks
    // only that the database is open.
    public void assertNotSuspendingTransaction() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access the closed work database");
        }
    }

    public Cursor query(PooledQuery query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
