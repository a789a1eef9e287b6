/*
 * Holds one device record; as a data class, its equality, hashing and copy cover all five fields.
 */
package uniffi.yo

// A device entry: its number, creation and last-seen times in milliseconds,
// the app it runs and an optional name.
data class YoDevice (
    var `number`: kotlin.UByte,
    var `createdAtMs`: kotlin.ULong,
    var `lastSeenMs`: kotlin.ULong,
    var `app`: kotlin.String,
    var `name`: kotlin.String? = null
) {
    companion object
}
