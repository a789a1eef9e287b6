/*
 * Stand-in for androidx.core's LocusIdCompat (not served): the id that ties a notification and a
 * shortcut to one conversation.
 */
package unnamed;

import android.content.LocusId;

public class LocusKey {
    public final String id;

    public LocusKey(String id) {
        this.id = id;
    }

    public LocusId toLocusId() {
        return new LocusId(id);
    }
}
