package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * ProblemTracker's background retry of a problem that does not pass by itself (kind 9): runs the
 * problem's retry action after 2 s, then at doubling intervals up to a minute, while [key] still
 * holds this [problem]. A retry that reaches the hub clears network problems through
 * YoHttpTransport (ProblemTracker.clearHttpProblems), and clearing cancels this job.
 */
class ProblemRetryJob(
    private val key: Any,
    private val problem: TrackedProblem,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var delayMillis = 2_000L
        while (scope.isActive) {
            delay(delayMillis)
            val current = synchronized(ProblemTracker.pendingRequests) { ProblemTracker.pendingRequests[key] }
            if (current !== problem) return
            try {
                problem.retry?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed retry waits for the next round.
            }
            delayMillis = (delayMillis * 2).coerceAtMost(60_000L)
        }
    }
}
