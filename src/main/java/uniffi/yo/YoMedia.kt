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
    @get:JvmName("getSize_pVg5ArA") var `size`: kotlin.UInt, 
    /** The media width */
    @get:JvmName("getWidth_Mh2AYeg") var `width`: kotlin.UShort, 
    /** The media height */
    @get:JvmName("getHeight_Mh2AYeg") var `height`: kotlin.UShort
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`id`: kotlin.ByteArray, `key`: kotlin.ByteArray, `sha256`: kotlin.ByteArray, `size`: Int, `width`: Short, `height`: Short, marker: Unit?) : this(`id`, `key`, `sha256`, `size`.toUInt(), `width`.toUShort(), `height`.toUShort())

    companion object
    
}
