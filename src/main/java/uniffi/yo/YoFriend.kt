package uniffi.yo

/**
 * hashCode reads these var fields, so mutating a friend used as a hash key loses it.
 */
data class YoFriend (
    var user: String, 
    var name: String?, 
    var color: UByte?, 
    var blocked: Boolean
) {
    companion object
}
