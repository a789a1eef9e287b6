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
    // The form the Java converters call: the color in the box type they read.
    constructor(user: String, name: String?, color: unnamed.ByteUtils?, blocked: Boolean) : this(user, name, color?.let { it.data.toUByte() }, blocked)
    // The getter the Java converters call, in the box type they write.
    fun getColor_7PGSa80(): unnamed.ByteUtils? = color?.let { unnamed.ByteUtils.box(it.toByte()) }

    companion object
}
