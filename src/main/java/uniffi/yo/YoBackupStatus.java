/*
 * Lists the four backup states a client can report and exposes them both as an entry list and
 * through a Companion holder that has no members.
 */
package uniffi.yo;

import unnamed.EntryList;
import unnamed.DefaultMarker;
import unnamed.StringUtils;

public enum YoBackupStatus {
    NONE,
    SAFE,
    KEYCHAIN_ONLY,
    ONLY_THIS_DEVICE;
    
    /**
     * Built once from values() when the class loads, so getEntries always returns this same list,
     * in declaration order.
     */
    private static final EntryList $ENTRIES = StringUtils.entriesOf(values());
    public static final Companion Companion = new Companion(null);
    
    public static EntryList getEntries() {
        return $ENTRIES;
    }
    
    public static final class Companion {
        public Companion(DefaultMarker defaultConstructorMarker) {
            this();
        }
        
        private Companion() {
        }
    }
}
