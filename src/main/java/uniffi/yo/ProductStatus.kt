/*
 * Pairs a ProductCheck value with a word string, both mutable.
 */
package uniffi.yo

data class ProductStatus (
    var `check`: ProductCheck, 
    var `word`: kotlin.String
) {
    companion object
}
