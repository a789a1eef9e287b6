/*
 * Holds a YoMedia value together with its ciphertext bytes, both reassignable.
 */
package uniffi.yo

data class SealedMedia (
    var `media`: YoMedia, 
    var `ciphertext`: kotlin.ByteArray
) {
    companion object
}
