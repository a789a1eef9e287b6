/*
 * Runs one of two suspending bodies depending on `kind`. Kind 3 calls `refreshContacts` on an
 * `AccountRecovery` payload once. Any other kind acquires a session through a
 * `CameraRequestControl`'s `sessionProvider`, issues a request and closes the session. `invoke`
 * builds a fresh instance bound to the given completion and runs it. `trigger` runs `invoke` as
 * part of the caller's own suspension. The `invoked` flag records that the first step has started,
 * so a resumption skips to the next step.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Several suspending blocks share this class; [kind] selects the one run on [payload].
class SuspendingAction(
    @JvmField val payload: Any,
    completion: StateHolder2?,
    @JvmField val kind: Byte
) : SuspendBlock(1, completion), ActionFunction, ConnectivityTask {
    /**
     * Set before each suspending call, so that re-entry through `invokeSuspend` knows it is
     * resuming.
     */
    @JvmField
    var invoked: Boolean = false

    /** Runs the block as a suspend call of the caller (MediaSyncManager's flushWorker). */
    override suspend fun trigger() {
        suspendCoroutineUninterceptedOrReturn<Any?> { invoke(SuspendLambda.holder(it)) }
    }

    /**
     * Each call builds a new instance of kind 3 or 6, so every run has its own `invoked` flag and
     * completion.
     */
    operator override fun invoke(obj: Any?): Any? {
        val completion = obj as StateHolder2
        return when (kind.toInt()) {
            3 -> SuspendingAction(payload as AccountRecovery, completion, 3).invokeSuspend(Unit)
            else -> SuspendingAction(payload as CameraRequestControl, completion, 6).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        when (kind.toInt()) {
            3 -> {
                // On resumption `obj` carries the suspended call's result; a failure is rethrown
                // here.
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    invoked = true
                    // The flush after the media inbox changes: the controller lists the unconsumed media again.
                    if ((payload as AccountRecovery)::refreshContacts.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === COROUTINE_SUSPENDED) {
                        // When resumed, `invokeSuspend` runs again with `invoked` true and returns
                        // `Unit`.
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // On resumption the session arrives as `obj`; on first entry it is replaced by the
                // value from `openSession`.
                var session: Any? = obj
                if (!invoked) {
                    ResultUtils.throwIfFailure(obj)
                    if (Logger.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
                    }
                }
                try {
                    if (invoked) {
                        ResultUtils.throwIfFailure(obj)
                    } else {
                        val source = (payload as CameraRequestControl).sessionProvider.acquire()
                        // Set before `openSession`, so a suspended open resumes into the
                        // `throwIfFailure` path instead of acquiring again.
                        invoked = true
                        session = source.openSession(this)
                        if (session === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // `use` closes the session after `issueRequest`, even if that call throws.
                    return (session as AutoCloseable).use { (it as GraphSession).issueRequest() }
                } catch (exception: CancellationException) {
                    if (Logger.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "Cannot acquire the CameraGraph.Session", exception)
                    }
                    return CameraRequestControl.fallbackResult
                }
            }
        }
    }
}
