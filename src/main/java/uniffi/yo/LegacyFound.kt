package uniffi.yo

/**
 * What a detection scan found.
 */
sealed class LegacyFound{
    
    /**
     * Nothing to migrate from.
     */
    
    object Missing : LegacyFound()
    
    /**
     * A signed-out legacy account.
     */
    
    object SignedOut : LegacyFound()
    
    /**
     * The identity was found but the device is locked.
     */
    
    object NotNow : LegacyFound()
    
    /**
     * A signed-in legacy account.
     */
    
    data class SignIn (
        /**
         * Non-secret sign-in screen data.
         */
        val `item`: SyncedItem, 
        /**
         * The identity-derived code fallback. `None` for a backup-code
         * account — the UI must then take the typed code.
         */
        val `storageKey`: kotlin.ByteArray?) : LegacyFound() {
        /**
         * Generated equals compares storageKey by array reference, so two SignIn values with equal
         * key bytes are unequal.
         */
        companion object
    }
    
    /**
     * Empty companion, a hook for extension functions on LegacyFound.Companion.
     */
    companion object
}
