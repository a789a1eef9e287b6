/* Stands for CameraX video's Recorder internals (not served): Throwing = Preconditions failures. */
package unnamed

object Throwing {
    @JvmStatic
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)

    @JvmStatic
    fun failed(message: String): Nothing = throw IllegalStateException(message)
}
