package uniffi.yo

/**
 * The unsigned id and timestamps are never negative, and readAt is never null.
 */
data class SupportMessage (
    @get:JvmName("getId_s_VKNKU") var `id`: kotlin.ULong, 
    /**
     * True if from the team, false if from the user.
     */
    var `fromTeam`: kotlin.Boolean, 
    var `text`: kotlin.String, 
    @get:JvmName("getCreatedAt_s_VKNKU") var `createdAt`: kotlin.ULong, 
    @get:JvmName("getReadAt_s_VKNKU") var `readAt`: kotlin.ULong
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`id`: Long, `fromTeam`: kotlin.Boolean, `text`: kotlin.String, `createdAt`: Long, `readAt`: Long, marker: Unit?) : this(`id`.toULong(), `fromTeam`, `text`, `createdAt`.toULong(), `readAt`.toULong())

    companion object
}
