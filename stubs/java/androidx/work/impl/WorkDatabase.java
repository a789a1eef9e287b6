/*
 * Stands for androidx.work.impl.WorkDatabase (WorkManager's Room database, not served): an in-memory
 * SQLite database holding one row per enqueued work, with the transaction calls the work files use.
 */
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase {
    final SQLiteDatabase sql = SQLiteDatabase.create(null);
    private final WorkSpecDao workSpecDao = new WorkSpecDao(this);

    public WorkDatabase() {
        sql.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, worker_class_name TEXT NOT NULL,"
                + " state INTEGER NOT NULL, run_attempt_count INTEGER NOT NULL, schedule_requested INTEGER NOT NULL DEFAULT 0,"
                + " run_after INTEGER NOT NULL DEFAULT 0)");
    }

    public void beginTransaction() {
        sql.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sql.setTransactionSuccessful();
    }

    public void endTransaction() {
        sql.endTransaction();
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }
}
