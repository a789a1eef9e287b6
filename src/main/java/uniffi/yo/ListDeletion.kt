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
    var `deadline`: kotlin.ULong, 
) {
    /**
     * deadline is unsigned Unix seconds, so it cannot hold times before 1970.
     */
    companion object
}
