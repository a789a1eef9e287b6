package unnamed

import android.os.SystemClock
import kotlinx.coroutines.Job

/** The retry of a failed sync: whether one is running or pending, its job, the failures since [since]. */
class RetryStatus {
    var active = false
    var job: Job? = null
    var pending = false
    val failures = ArrayList<Throwable>()
    var since = 0L

    fun clear() = failures.clear()

    fun start() {
        since = SystemClock.elapsedRealtime()
    }
}
