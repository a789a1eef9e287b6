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
    var `format`: kotlin.UByte, 
    /**
     * The candidate secrets the read-only open tries, in order.
     */
    var `keys`: List<kotlin.ByteArray>, 
    /**
     * A key may exist that this platform cannot read.
     */
    var `keysUnavailable`: kotlin.Boolean, 
) {
    /**
     * Equality on keys compares each array by reference, so sources with identical key bytes are
     * unequal.
     */
    companion object
}
