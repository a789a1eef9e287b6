/*
 * Defines three constants, GO, WAIT and SHAKE, that YoNameField.signUp() lifts its native result
 * into; getEntries() returns an object built once from values() at class initialization.
 */
package uniffi.yo;

import unnamed.ConstructorMarker;
import unnamed.DatabaseFactory;
import unnamed.EnumEntriesList;

public enum YoSignUp {
    GO,
    WAIT,
    SHAKE;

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
