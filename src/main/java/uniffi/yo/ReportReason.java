/*
 * Three-constant enum. Static initializers run in textual order, so ENTRIES is built from values()
 * before the static block assigns the one empty Companion, and getEntries returns that same
 * ENTRIES object each time.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ReportReason {
    SPAM,
    ABUSE,
    OTHER;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ReportReason.values());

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
        Companion = new ReportReason.Companion(null);
    }

    public static final ReportReason.Companion Companion;
}
