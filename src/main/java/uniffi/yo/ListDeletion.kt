package uniffi.yo

/**
 * An item scheduled for deletion from the list.
 */
data class ListDeletion(
    /**
     * `accounts:`-prefixed for accounts.
     */
    var `id`: kotlin.String, 
    /**
     * Canonicalised `host:port` for accounts; the URL for backends.
     */
    var `name`: kotlin.String, 
    /**
     * Unix seconds.
     */
    @get:JvmName("getDeadline_s_VKNKU") var `deadline`: Long, 
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`id`: kotlin.String, `name`: kotlin.String, `deadline`: Long, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`id`, `name`, `deadline`)

    /**
     * deadline is unsigned Unix seconds, so it cannot hold times before 1970.
     */
    companion object
}
