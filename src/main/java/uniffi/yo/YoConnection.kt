/*
 * Describes one connection by user and name strings plus four boolean status flags.
 */
package uniffi.yo

 data class YoConnection(
    var `user`: kotlin.String, 
    var `name`: kotlin.String, 
    var `connected`: kotlin.Boolean, 
    var `waiting`: kotlin.Boolean, 
    var `refused`: kotlin.Boolean, 
    var `ending`: kotlin.Boolean
) {
    companion object {
    
}
    
}
