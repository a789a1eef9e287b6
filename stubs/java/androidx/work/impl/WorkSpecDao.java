/* Stands for androidx.work.impl.model.WorkSpecDao (not served): reads and writes the WorkSpec rows. */
package androidx.work.impl;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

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
        db.sql.execSQL("UPDATE WorkSpec SET state = ?, schedule_requested = 0 WHERE id = ?", new Object[] {state.ordinal(), id});
    }

    /** Keeps the work from being scheduled before the given wall-clock time. */
    public void setRunAfter(String id, long millis) {
        db.sql.execSQL("UPDATE WorkSpec SET run_after = ? WHERE id = ?", new Object[] {millis, id});
    }

    /** The enqueued work not yet handed to the schedulers, now marked as handed. */
    public List<String> takeEligibleForScheduling() {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = db.sql.rawQuery(
                "SELECT id FROM WorkSpec WHERE state = ? AND schedule_requested = 0 AND run_after <= ?",
                new String[] {String.valueOf(WorkInfo.State.ENQUEUED.ordinal()), String.valueOf(System.currentTimeMillis())})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        for (String id : ids) {
            db.sql.execSQL("UPDATE WorkSpec SET schedule_requested = 1 WHERE id = ?", new Object[] {id});
        }
        return ids;
    }

    /** Makes every unfinished work eligible for scheduling again; returns how many there are. */
    public int resetScheduledState() {
        db.sql.execSQL("UPDATE WorkSpec SET schedule_requested = 0 WHERE state IN (?, ?)",
                new Object[] {WorkInfo.State.ENQUEUED.ordinal(), WorkInfo.State.RUNNING.ordinal()});
        try (Cursor cursor = db.sql.rawQuery("SELECT changes()", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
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
