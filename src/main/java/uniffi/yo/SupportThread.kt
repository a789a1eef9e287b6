package uniffi.yo

/**
 * A support chat thread.
 */
data class SupportThread (
    var `messages`: kotlin.collections.List<SupportMessage>, 
    /**
     * Number of unread messages.
     */
    @get:JvmName("getUnread_pVg5ArA") var `unread`: Int
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`messages`: kotlin.collections.List<SupportMessage>, `unread`: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`messages`, `unread`)

    /**
     * unread is a stored field and is not computed from messages or their readAt.
     */
    companion object
}
