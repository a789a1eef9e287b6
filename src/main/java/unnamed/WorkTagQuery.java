/*
 * Runs a database query for the given string through ButtonStyle.runQuery and returns the result
 * as a raw List.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class WorkTagQuery {
    public WorkDatabase database;
    public Tracker tracker;

    public final List findByTag(String str) {
        // Throws NullPointerException on a null argument before the query is built.
        str.getClass();
        WorkDatabase workDatabase = this.database;
        DragHandleLabel dragHandleLabel = new DragHandleLabel((byte) 4);
        dragHandleLabel.argument = str;
        // The store-store fence keeps the argument write ordered before later stores, so the label
        // is fully set up before runQuery receives it.
        VarHandle.storeStoreFence();
        return (List) ButtonStyle.runQuery(workDatabase, true, false, dragHandleLabel);
    }
}
