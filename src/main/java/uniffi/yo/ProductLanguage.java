/*
 * Two-constant enum. ENTRIES is computed from values() when the class loads and getEntries returns
 * it as is; the null passed to Companion's public constructor is ignored, because that constructor
 * only delegates.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductLanguage {
    ENGLISH,
    GERMAN;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductLanguage.values());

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
        Companion = new ProductLanguage.Companion(null);
    }

    public static final ProductLanguage.Companion Companion;
}
