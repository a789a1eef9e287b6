/*
 * Holds a string id and a string name as mutable properties.
 */
package uniffi.yo

data class ProductWidgetFriend (
    var `id`: kotlin.String, 
    var `name`: kotlin.String
) {
    companion object
}
