package uniffi.yo

/**
 * What a migration put on the local sign-in screen.
 */
data class LegacyShown(
    var `username`: kotlin.String, 
    /**
     * The stable per-user id ("salt hint").
     */
    var `userId`: kotlin.ByteArray, 
    /**
     * The daemon advertises a passkey set.
     */
    var `byPasskey`: kotlin.Boolean, 
    /**
     * The account opted into backup-code recovery. `None` = unknown.
     */
    var `byCode`: kotlin.Boolean?, 
) {
    /**
     * Generated equals compares userId by array reference; matching ids need contentEquals.
     */
    companion object
}
