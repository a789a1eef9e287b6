package uniffi.yo

/**
 * Photo and video counts are unsigned, so they are never negative.
 */
data class ProductShareLimits (
    var `photos`: kotlin.UInt, 
    var `videos`: kotlin.UInt
) {
    companion object
}
