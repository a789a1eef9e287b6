/*
 * Holds one device record; as a data class, its equality, hashing and copy cover all five fields.
 */
package uniffi.yo

// A device entry: its number, creation and last-seen times in milliseconds,
// the app it runs and an optional name.
data class YoDevice (
    @get:JvmName("getNumber_w2LRezQ") var `number`: kotlin.UByte,
    @get:JvmName("getCreatedAtMs_s_VKNKU") var `createdAtMs`: kotlin.ULong,
    @get:JvmName("getLastSeenMs_s_VKNKU") var `lastSeenMs`: kotlin.ULong,
    var `app`: kotlin.String,
    var `name`: kotlin.String? = null
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`number`: Byte, `createdAtMs`: Long, `lastSeenMs`: Long, `app`: kotlin.String, `name`: kotlin.String?, marker: Unit?) : this(`number`.toUByte(), `createdAtMs`.toULong(), `lastSeenMs`.toULong(), `app`, `name`)

    companion object
}
