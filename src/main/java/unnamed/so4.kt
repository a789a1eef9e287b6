package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** kotlinx's Job under the shrunk name: X joins it on the caller's continuation. */
class so4(@JvmField val job: Job) : nc2 {
    @Suppress("UNCHECKED_CAST")
    override fun X(continuation: Any?): Any? =
        suspend { job.join() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
