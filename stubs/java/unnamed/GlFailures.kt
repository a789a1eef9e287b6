/* Stands for CameraX core internals (not served): GlFailures = GL failures. */
package unnamed

object GlFailures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
