/*
 * Enumerates seven phase constants; entries is built once at class initialization from values(),
 * which lists them from EMPTY to OFFLINE in declaration order, and getEntries() returns that one
 * shared object.
 */
package uniffi.yo;

import unnamed.ConstructorMarker;
import unnamed.DatabaseFactory;
import unnamed.EnumEntriesList;

public enum YoNamePhase {
    EMPTY,
    CHECKING,
    OK,
    TOO_SHORT,
    TAKEN,
    INVALID,
    OFFLINE;

    private static final EnumEntriesList entries = DatabaseFactory.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntriesList getEntries() {
        return entries;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
