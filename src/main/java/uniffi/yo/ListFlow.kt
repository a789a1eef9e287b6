/*
 * Mutable data record of strings: a prefix, separator and comma, plus the token and more lists.
 */
package uniffi.yo

data class ListFlow(
    var `prefix`: kotlin.String, 
    var `tokens`: List<kotlin.String>, 
    var `separator`: kotlin.String, 
    var `comma`: kotlin.String, 
    var `more`: List<kotlin.String>
) {
    
    companion object
}
