package uniffi.yo

/**
 * hashCode reads these var fields, so mutating a friend used as a hash key loses it.
 */
data class YoFriend (
    var user: String, 
    var name: String?, 
    @get:JvmName("getColor_7PGSa80") var color: unnamed.ByteUtils?, 
    var blocked: Boolean
) {
    companion object
}
