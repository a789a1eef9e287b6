/*
 * Three-constant enum whose declaration order fixes ordinal() and values(). ENTRIES is built once
 * from values() by DatabaseFactory.enumEntries at class load, and the static block creates the
 * single empty Companion.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ListKind {
    YO,
    PHOTO,
    VIDEO;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ListKind.values());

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
        Companion = new ListKind.Companion(null);
    }

    public static final ListKind.Companion Companion;
}
