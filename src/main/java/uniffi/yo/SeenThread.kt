package uniffi.yo

/**
 * A thread's read boundary.
 */
data class SeenThread (
    var `thread`: kotlin.String, 
    /**
     * Timestamp up to which the thread has been read.
     */
    var `throughMs`: kotlin.ULong
) {
    /**
     * Equality covers both fields, so one thread at two read boundaries gives unequal values.
     */
    companion object
}
