/* Stands for androidx.work.impl.model.WorkSpecDao (not served): reads and writes the WorkSpec rows. */
package androidx.work.impl;

import android.database.Cursor;

import androidx.work.WorkInfo;

public final class WorkSpecDao {
    public final WorkDatabase db;

    WorkSpecDao(WorkDatabase db) {
        this.db = db;
    }

    public void insert(String id, String workerClassName) {
        db.sql.execSQL("INSERT INTO WorkSpec (id, worker_class_name, state, run_attempt_count) VALUES (?, ?, ?, 0)",
                new Object[] {id, workerClassName, WorkInfo.State.ENQUEUED.ordinal()});
    }

    public void setState(String id, WorkInfo.State state) {
        db.sql.execSQL("UPDATE WorkSpec SET state = ? WHERE id = ?", new Object[] {state.ordinal(), id});
    }

    public void incrementRunAttemptCount(String id) {
        db.sql.execSQL("UPDATE WorkSpec SET run_attempt_count = run_attempt_count + 1 WHERE id = ?", new Object[] {id});
    }

    /** The row's worker class, state and attempts, or null when no work has that id. */
    public WorkInfo getWorkInfo(String id) {
        try (Cursor cursor = db.sql.rawQuery(
                "SELECT worker_class_name, state, run_attempt_count FROM WorkSpec WHERE id = ?", new String[] {id})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new WorkInfo(java.util.UUID.fromString(id), cursor.getString(0),
                    WorkInfo.State.values()[cursor.getInt(1)], cursor.getInt(2));
        }
    }
}
