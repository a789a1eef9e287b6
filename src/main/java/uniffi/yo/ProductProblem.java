/*
 * Ten-constant enum. Because ordinal() and values() follow declaration order, inserting a constant
 * shifts the ordinals of every constant after it. ENTRIES is derived from values() once at class
 * load, and Companion is one empty object made in the static block.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductProblem {
    NO_CONNECTION,
    SERVER_UNREACHABLE,
    TOO_MANY_TRIES,
    NEEDS_UPDATE,
    NOT_ON_YO,
    BLOCKED,
    NOT_SENT,
    WAITING,
    WRONG_CLOCK,
    FAILED;

    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductProblem.values());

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
        Companion = new ProductProblem.Companion(null);
    }

    public static final ProductProblem.Companion Companion;
}
