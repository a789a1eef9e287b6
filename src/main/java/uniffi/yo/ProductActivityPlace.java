/*
 * Enum of three places. Class loading first builds ENTRIES from values() through
 * DatabaseFactory.enumEntries, then the static block stores one Companion whose public constructor
 * ignores its marker and delegates to the private one.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductActivityPlace {
    EXPANDED,
    COMPACT,
    LOCK_SCREEN;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductActivityPlace.values());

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
        Companion = new ProductActivityPlace.Companion(null);
    }

    public static final ProductActivityPlace.Companion Companion;
}
