/*
 * Four-state enum. getEntries returns the ENTRIES list made once from values(), and Companion is a
 * single empty instance created with a null marker during class initialization.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductCheck {
    OK,
    OPEN,
    WAITING,
    PROBLEM;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductCheck.values());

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
        Companion = new ProductCheck.Companion(null);
    }

    public static final ProductCheck.Companion Companion;
}
