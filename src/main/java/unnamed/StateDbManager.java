/*
 * Owns one cached StateDb opened from dbFile, and cleans up the state files in stateDir. openDb
 * and the cache reset in deleteOldFiles synchronize on this instance. deleteOldFiles may open the
 * database only to clear it, then drops the cached instance and deletes the matching files.
 * listStateFiles selects a different set of names from the same directory.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

import uniffi.yo.StateDb;

public final class StateDbManager {
    public StateDbConfig config;
    public File stateDir;
    public File dbFile;
    public StateDb db;

    /** Opens the database, or returns the cached instance. */
    public final synchronized StateDb openDb(byte[] keyBytes) {
        StateDb db = this.db;
        if (db == null) {
            StateDb.Companion companion = StateDb.Companion;
            String path = this.dbFile.getPath();
            db = companion.openFresh(path, keyBytes, config);
            this.db = db;
        }
        return db;
    }

    /** Clears the database if possible, drops the cached instance and deletes the yo-state-v3 files. */
    public final void deleteOldFiles(byte[] keyBytes) {
        // Clearing is tried only with a key and an existing file. Any Throwable from opening or
        // clearing goes to b72.j, so file deletion below still runs.
        if (keyBytes != null && this.dbFile.exists()) {
            try {
                openDb(keyBytes).clear();
            } catch (Throwable e) {
                b72.j(e);
            }
        }
        // Dropping the cache makes the next openDb open the file again through openFresh.
        synchronized (this) {
            db = null;
        }
        File[] files = stateDir.listFiles();
        int i = 0;
        // listFiles returns null when stateDir is missing or unreadable; an empty array turns that
        // into a no-op.
        if (files == null) {
            files = new File[0];
        }
        ArrayList list = new ArrayList<>();
        int length = files.length;
        for (int j = 0; j < length; j++) {
            File file = files[j];
            String name = file.getName();
            if (qp4.N(name, "yo-state-v3", false)) {
                list.add(file);
            }
        }
        int size = list.size();
        // Matches are collected first and deleted afterwards; the result of each delete is
        // ignored, so failures go unnoticed.
        while (i < size) {
            Object o = list.get(i);
            i++;
            ((File) o).delete();
        }
    }

    /** Lists the yo-state files that are not yo-state-v3 files. */
    public final ArrayList<File> listStateFiles() {
        File[] files = stateDir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        ArrayList list = new ArrayList<>();
        int length = files.length;
        for (int i = 0; i < length; i++) {
            File file = files[i];
            String name = file.getName();
            // A name must pass qp4.N for yo-state and fail it for yo-state-v3, which keeps the
            // files handled by deleteOldFiles out of this list.
            if (qp4.N(name, "yo-state", false)) {
                String otherName = file.getName();
                if (!qp4.N(otherName, "yo-state-v3", false)) {
                    list.add(file);
                }
            }
        }
        return list;
    }
}
