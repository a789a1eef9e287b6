/*
 * Record carried across the native boundary by FfiConverterTypeSyncedItem; the data-class equals
 * compares its ByteArray fields by reference, not by content.
 */
package uniffi.oy

public data class SyncedItem (
    var `username`: kotlin.String, 
    var `userId`: kotlin.ByteArray, 
    var `accountKey`: kotlin.ByteArray, 
    var `byPasskey`: kotlin.Boolean, 
    var `byCode`: kotlin.Boolean?, 
    var `codeAuth`: kotlin.Boolean?, 
    var `passkeyAuth`: kotlin.Boolean?, 
    var `recoveryKey`: kotlin.String?, 
    var `signedOut`: kotlin.Boolean?, 
    var `version`: kotlin.Long?, 
    var `legacySeed`: kotlin.ByteArray?) {
    public companion object
}
