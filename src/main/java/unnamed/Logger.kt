package unnamed

import android.util.Log

/**
 * Log lines and Kotlin's failures under the name the files call: the debug/warn/error lines of
 * CameraX's Logger, and error()/require()/NoSuchElement/null-cast failures, which throw.
 */
object Logger {
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("CameraX", message)
    }

    @JvmStatic
    fun error(tag: String, message: String, cause: Throwable?) {
        Log.e(tag, message, cause)
    }

    @JvmStatic
    fun error(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    @JvmStatic
    fun nullCast(type: String): Nothing = throw NullPointerException("null cannot be cast to non-null type $type")
}
