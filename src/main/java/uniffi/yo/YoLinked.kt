/*
 * Holds a linked user's name and secret; the legacy key may be null and the vault data defaults to
 * null.
 */
package uniffi.yo

/**
 * Data of a linked user
 */
data class YoLinked (
    /** The username */
    var `username`: kotlin.String, 
    /** The account secret */
    var `accountSecret`: kotlin.ByteArray, 
    /** The previous storage key, if any */
    var `legacyStorageKey`: kotlin.ByteArray?, 
    /** The vault data, if any */
    var `vault`: YoLinkedVault? = null
) {
    companion object
    
}
