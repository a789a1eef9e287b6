/*
 * Pairs a UShort status with nameMin, a UInt that may be null.
 */
package uniffi.yo

/**
 * The status of a username check.
 */
data class YoNameCheck (
    var `status`: kotlin.UShort, 
    var `nameMin`: kotlin.UInt?
) {
    companion object
    
}
