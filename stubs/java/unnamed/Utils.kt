/* Stands for CameraX core internals (not served): Utils = Preconditions and Threads. */
package unnamed

import android.os.Handler
import android.os.Looper

object Utils {
    /**
     * Takes the message first, unlike androidx Preconditions.checkArgument(condition, message).
     */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }

    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    @JvmStatic
    fun runOnMain(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}
