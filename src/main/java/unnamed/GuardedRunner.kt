/*
 * Holds shared state fields, and runGuarded suspends on CoroutineUtils.runTask with a block that
 * returns null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class GuardedRunner {
    lateinit var pendingRef: AtomicReference<Any>
    var isActive: Boolean = false
    var jobScope: CoroutineScopeHolder? = null

    suspend fun runGuarded() {
        CoroutineUtils.runTask { null }
    }
}
