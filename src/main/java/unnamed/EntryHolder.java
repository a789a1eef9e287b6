/*
 * Mutable holder for a single LinkedHashMap field, with no behavior here.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryHolder {
    public LinkedHashMap entries;
}
