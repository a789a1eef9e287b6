package unnamed

/** Kotlin's error()/TODO-style failures, typed Nothing so Kotlin callers may end on them. */
object Failures {
    @JvmStatic
    fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun fail(prefix: String, value: Any?): Nothing = throw IllegalStateException(prefix + value)

    @JvmStatic
    fun unreachable(): Nothing {
        Unreachable.fail()
        error("unreachable")
    }

    @JvmStatic
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}
