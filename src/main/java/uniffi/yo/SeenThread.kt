package uniffi.yo

/**
 * A thread's read boundary.
 */
data class SeenThread (
    var `thread`: kotlin.String, 
    /**
     * Timestamp up to which the thread has been read.
     */
    @get:JvmName("getThroughMs_s_VKNKU") var `throughMs`: kotlin.ULong
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`thread`: kotlin.String, `throughMs`: Long, marker: Unit?) : this(`thread`, `throughMs`.toULong())

    /**
     * Equality covers both fields, so one thread at two read boundaries gives unequal values.
     */
    companion object
}
