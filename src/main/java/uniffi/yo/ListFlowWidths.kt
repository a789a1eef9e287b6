/*
 * Same field names as ListFlow, but every String becomes a Float, including inside both lists.
 */
package uniffi.yo

data class ListFlowWidths(
    var `prefix`: kotlin.Float, 
    var `tokens`: List<kotlin.Float>, 
    var `separator`: kotlin.Float, 
    var `comma`: kotlin.Float, 
    var `more`: List<kotlin.Float>
) {
    
    companion object
}
