/* Stands for CameraX core internals (not served): CameraLog = Logger. */
package unnamed

import android.util.Log

object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
