/*
 * Pairs a text string with a ProductDirection value, both mutable.
 */
package uniffi.yo

data class ProductLastActivity (
    var `text`: kotlin.String, 
    var `direction`: ProductDirection
) {
    companion object
}
