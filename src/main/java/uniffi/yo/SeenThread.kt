package uniffi.yo

/**
 * A thread's read boundary.
 */
data class SeenThread (
    var `thread`: kotlin.String, 
    /**
     * Timestamp up to which the thread has been read.
     */
    @get:JvmName("getThroughMs_s_VKNKU") var `throughMs`: Long
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`thread`: kotlin.String, `throughMs`: Long, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`thread`, `throughMs`)

    /**
     * Equality covers both fields, so one thread at two read boundaries gives unequal values.
     */
    companion object
}
