/*
 * Runs one of two suspend close paths chosen by kind. Kind 0 locks the owner's state machine,
 * marks it removed, publishes CLOSED with a code-8 error, drops the device and its callback, and
 * then waits on the owner's close signal. Any other kind waits on that signal and then cancels the
 * session's scope.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class CameraCloseCoroutine(
    private val owner: CameraController,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val stateMachine = owner.state
                val error = CameraError()
                error.code = 8
                synchronized(stateMachine.lock) {
                    // A repeated kind-0 run finds removed already set, so it skips the
                    // notification and only waits.
                    if (!stateMachine.removed) {
                        if (CommonHelpers.isLoggable(3, "CXCP")) {
                            Log.d("CXCP", "Camera is removed, forcing state to CLOSED.")
                        }
                        stateMachine.removed = true
                        val closed = CameraState.CLOSED
                        stateMachine.current = closed
                        stateMachine.error = error
                        stateMachine.notifyState(closed, error)
                        stateMachine.device = null
                        stateMachine.deviceCallback = null
                    }
                }
                owner.closeSignal.await()
            }
            else -> {
                owner.closeSignal.await()
                // Cancelling comes after the await, so the session scope stays active until the
                // close signal completes.
                JobUtils.cancel(owner.session.scope, null)
            }
        }
    }
}
