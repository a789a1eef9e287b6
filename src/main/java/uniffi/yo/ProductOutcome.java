/*
 * Four-constant enum. Every static member is set during class loading, ENTRIES first from values()
 * via DatabaseFactory.enumEntries and Companion afterwards in the static block, so both are ready
 * before any caller can use them.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductOutcome {
    SENDING,
    SENT,
    FAILED,
    NOBODY;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductOutcome.values());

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
        Companion = new ProductOutcome.Companion(null);
    }

    public static final ProductOutcome.Companion Companion;
}
