package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** Kotlin's SpreadBuilder (an array literal holding a spread array): items keeps what was added, in order. */
public final class ItemSpread {
    public final ArrayList items;

    public ItemSpread(int size) {
        items = new ArrayList(size);
    }

    public void addSpread(Object[] array) {
        Collections.addAll(items, array);
    }
}
