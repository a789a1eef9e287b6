/*
 * Holds an id, secret bytes, request text and a pq flag that defaults to false.
 */
package uniffi.yo

/**
 * Data for requesting yolink.
 */
data class YoLinkRequest (
    var `id`: kotlin.String, 
    var `secret`: kotlin.ByteArray, 
    /** The text for the request */
    var `text`: kotlin.String, 
    var `pq`: kotlin.Boolean = false
) {
    companion object
    
}
