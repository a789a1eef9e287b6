package uniffi.yo

/**
 * A located legacy data directory plus the candidate keys found for it.
 */
data class LegacySource (
    /**
     * The exact directory a read-only open should target.
     */
    var `path`: kotlin.String, 
    /**
     * The `salt_hint` byte, naming the legacy generation.
     */
    @get:JvmName("getFormat_w2LRezQ") var `format`: kotlin.UByte, 
    /**
     * The candidate secrets the read-only open tries, in order.
     */
    var `keys`: List<kotlin.ByteArray>, 
    /**
     * A key may exist that this platform cannot read.
     */
    var `keysUnavailable`: kotlin.Boolean, 
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`path`: kotlin.String, `format`: Byte, `keys`: List<kotlin.ByteArray>, `keysUnavailable`: kotlin.Boolean, marker: Unit?) : this(`path`, `format`.toUByte(), `keys`, `keysUnavailable`)

    /**
     * Equality on keys compares each array by reference, so sources with identical key bytes are
     * unequal.
     */
    companion object
}
