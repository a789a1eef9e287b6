/*
 * Describes an encrypted attachment: id, key, expected SHA-256, unsigned size, and width and
 * height as UShort, so each is capped at 65535.
 */
package uniffi.yo

/**
 * A media attachment.
 */
data class YoMedia (
    /** The media id */
    var `id`: kotlin.ByteArray, 
    /** The encryption key */
    var `key`: kotlin.ByteArray, 
    /** The expected sha256 of the file */
    var `sha256`: kotlin.ByteArray, 
    /** The size of the file */
    var `size`: kotlin.UInt, 
    /** The media width */
    var `width`: kotlin.UShort, 
    /** The media height */
    var `height`: kotlin.UShort
) {
    companion object
    
}
