package uniffi.yo

/**
 * A support chat thread.
 */
data class SupportThread (
    var `messages`: kotlin.collections.List<SupportMessage>, 
    /**
     * Number of unread messages.
     */
    @get:JvmName("getUnread_pVg5ArA") var `unread`: kotlin.UInt
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`messages`: kotlin.collections.List<SupportMessage>, `unread`: Int, marker: Unit?) : this(`messages`, `unread`.toUInt())

    /**
     * unread is a stored field and is not computed from messages or their readAt.
     */
    companion object {
        // The stability the Compose compiler records for this class (its fields are var, so
        // unstable); Compose callers in Java read it as SupportThread.$stable.
        @JvmField
        val `$stable`: Int = 8
    }
}
