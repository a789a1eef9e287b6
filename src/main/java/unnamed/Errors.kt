/*
 * Each function throws at once and never returns, so a Kotlin caller can end a branch or
 * expression on the call.
 */
package unnamed

/** Kotlin's require/check/error failures under the names the files call, typed Nothing. */
object Errors {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /**
     * This throws the same exception type as illegalState, so a catch cannot tell the two apart.
     */
    @JvmStatic
    fun failure(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun unsupportedOperation(): Nothing = throw UnsupportedOperationException()
}
