/*
 * Holds a query's SQL and its string-or-null arguments until bindTo copies them onto an SQLite
 * program. Instances come from a shared pool, and release clears them before returning them.
 */
package room;

import android.database.sqlite.SQLiteProgram;

import app.holder.ObjectPool;

// SQL with its arguments (1-based), bound when the query runs; released queries are reused.
public final class PooledQuery {
    static final ObjectPool POOL = new ObjectPool(15, PooledQuery::new);
    public String sql;
    public Object[] args;

    public static PooledQuery acquire(int argCount, String sql) {
        PooledQuery query = (PooledQuery) POOL.acquire();
        query.sql = sql;
        // One extra slot lets arguments use SQLite's 1-based indexes directly, and slot 0 stays
        // unused; two arguments give length 3.
        query.args = new Object[argCount + 1];
        return query;
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    public void bindTo(SQLiteProgram program) {
        // Starts at 1 to skip the unused slot. Unbound slots still hold null and are bound as
        // NULL.
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i);
            } else {
                program.bindString(i, (String) args[i]);
            }
        }
    }

    public void release() {
        // Cleared before pooling so a reused query carries no old SQL or arguments; acquire sets
        // both again.
        sql = null;
        args = null;
        POOL.release(this);
    }
}
