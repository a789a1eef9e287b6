/*
 * Starts empty, or copies a collection's elements in that collection's iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's mutableListOf(): an ArrayList. */
public final class GrowableList extends ArrayList {
    public GrowableList() {
    }

    public GrowableList(Collection items) {
        super(items);
    }
}
