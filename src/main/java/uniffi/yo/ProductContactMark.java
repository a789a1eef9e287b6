/*
 * Two-constant enum. Reordering the constants changes their ordinals and the order of the values()
 * passed to DatabaseFactory.enumEntries, whose result getEntries returns; Companion is created
 * once in the static block.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductContactMark {
    VERIFIED,
    ATTENTION;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductContactMark.values());

    public static EnumEntriesList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        Companion = new ProductContactMark.Companion(null);
    }

    public static final ProductContactMark.Companion Companion;
}
