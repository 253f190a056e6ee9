// Stand-in for androidx.work.impl.WorkDatabase: the SQLite database of the work tables.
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

    // Queries need an open database.
    public void b() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access the closed work database");
        }
    }

    public Cursor n(PooledQuery query) {
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
