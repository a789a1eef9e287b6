/*
 * Mutable data record of id and name strings with request and group Boolean flags.
 */
package uniffi.yo

data class ListFriend(
    var `id`: kotlin.String, 
    var `name`: kotlin.String, 
    var `request`: kotlin.Boolean, 
    var `group`: kotlin.Boolean
) {
    
    companion object
}
