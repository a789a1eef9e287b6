package uniffi.yo

/**
 * The unsigned id and timestamps are never negative, and readAt is never null.
 */
data class SupportMessage (
    var `id`: kotlin.ULong, 
    /**
     * True if from the team, false if from the user.
     */
    var `fromTeam`: kotlin.Boolean, 
    var `text`: kotlin.String, 
    var `createdAt`: kotlin.ULong, 
    var `readAt`: kotlin.ULong
) {
    companion object
}
