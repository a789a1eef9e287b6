package uniffi.yo

/**
 * A support chat thread.
 */
data class SupportThread (
    var `messages`: kotlin.collections.List<SupportMessage>, 
    /**
     * Number of unread messages.
     */
    var `unread`: kotlin.UInt
) {
    /**
     * unread is a stored field and is not computed from messages or their readAt.
     */
    companion object
}
