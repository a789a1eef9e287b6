/*
 * Holds an id, key bytes and a pq flag that defaults to false.
 */
package uniffi.yo

/**
 * Data for offering yolink.
 */
data class YoLinkOffer (
    var `id`: kotlin.String, 
    var `key`: kotlin.ByteArray, 
    var `pq`: kotlin.Boolean = false
) {
    companion object
    
}
