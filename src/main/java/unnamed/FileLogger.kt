package unnamed

import android.util.Log

/** The media sync's log of what it could not do (a send with no account signed in). */
object FileLogger {
    @JvmStatic
    fun report(message: String) {
        Log.w("YoMedia", message)
    }
}
