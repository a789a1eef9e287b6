/* Stands for CameraX core internals (not served): ExecutorUtils = CameraXExecutors.mainThreadExecutor. */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object ExecutorUtils {
    @JvmStatic
    fun mainThreadExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }
}
