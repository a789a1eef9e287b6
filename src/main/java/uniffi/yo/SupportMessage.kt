package uniffi.yo

/**
 * The unsigned id and timestamps are never negative, and readAt is never null.
 */
data class SupportMessage (
    @get:JvmName("getId_s_VKNKU") var `id`: Long, 
    /**
     * True if from the team, false if from the user.
     */
    var `fromTeam`: kotlin.Boolean, 
    var `text`: kotlin.String, 
    @get:JvmName("getCreatedAt_s_VKNKU") var `createdAt`: Long, 
    @get:JvmName("getReadAt_s_VKNKU") var `readAt`: Long
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`id`: Long, `fromTeam`: kotlin.Boolean, `text`: kotlin.String, `createdAt`: Long, `readAt`: Long, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`id`, `fromTeam`, `text`, `createdAt`, `readAt`)

    companion object
}
