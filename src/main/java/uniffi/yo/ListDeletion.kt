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
    @get:JvmName("getDeadline_s_VKNKU") var `deadline`: kotlin.ULong, 
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`id`: kotlin.String, `name`: kotlin.String, `deadline`: Long, marker: Unit?) : this(`id`, `name`, `deadline`.toULong())

    /**
     * deadline is unsigned Unix seconds, so it cannot hold times before 1970.
     */
    companion object
}
