/* Stands for CameraX core internals (not served): StringHelpers = string concatenation. */
package unnamed

object StringHelpers {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
