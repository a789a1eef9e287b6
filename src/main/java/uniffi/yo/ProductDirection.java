/*
 * Three-constant enum with the same layout as the other enums here: a static ENTRIES list built
 * once from values(), a getEntries accessor, and one empty Companion created during class
 * initialization.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductDirection {
    SENT,
    RECEIVED,
    NEVER;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductDirection.values());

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
        Companion = new ProductDirection.Companion(null);
    }

    public static final ProductDirection.Companion Companion;
}
