/*
 * Holds one device record; as a data class, its equality, hashing and copy cover all five fields.
 */
package uniffi.yo

// A device entry: its number, creation and last-seen times in milliseconds,
// the app it runs and an optional name.
data class YoDevice (
    @get:JvmName("getNumber_w2LRezQ") var `number`: Byte,
    @get:JvmName("getCreatedAtMs_s_VKNKU") var `createdAtMs`: Long,
    @get:JvmName("getLastSeenMs_s_VKNKU") var `lastSeenMs`: Long,
    var `app`: kotlin.String,
    var `name`: kotlin.String? = null
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`number`: Byte, `createdAtMs`: Long, `lastSeenMs`: Long, `app`: kotlin.String, `name`: kotlin.String?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`number`, `createdAtMs`, `lastSeenMs`, `app`, `name`)

    companion object
}
