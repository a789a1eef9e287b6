package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several suspending blocks share this class; [kind] selects the one run on [payload].
class SuspendingAction(
    @JvmField val payload: Any,
    completion: StateHolder2,
    @JvmField val kind: Byte
) : SuspendBlock(1, completion), ActionFunction {
    @JvmField
    var invoked: Boolean = false

    /**
     * Each call builds a fresh instance, so invoked never carries over between runs. A kind
     * outside 0–5 casts payload to CameraRequestControl and runs as kind 6.
     */
    operator override fun invoke(obj: Any?): Any? {
        val completion = obj as StateHolder2
        return when (kind.toInt()) {
            0 -> SuspendingAction(payload as WaitSource, completion, 0).invokeSuspend(Unit)
            1 -> SuspendingAction(payload as PendingTask, completion, 1).invokeSuspend(Unit)
            2 -> SuspendingAction(payload as Context, completion, 2).invokeSuspend(Unit)
            3 -> SuspendingAction(payload as AccountRecovery, completion, 3).invokeSuspend(Unit)
            4 -> SuspendingAction(payload as SelectionProvider, completion, 4).invokeSuspend(Unit)
            5 -> SuspendingAction(payload as ResumeGate, completion, 5).invokeSuspend(Unit)
            else -> SuspendingAction(payload as CameraRequestControl, completion, 6).invokeSuspend(Unit)
        }
    }

    /**
     * invoked records that the suspending call has already been made. On re-entry, obj holds that
     * call's result or failure.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    invoked = true
                    if ((payload as WaitSource).signal.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                ResultUtils.throwIfFailure(obj)
                if (invoked) {
                    return obj
                }
                invoked = true
                return (payload as PendingTask).execute(this)
            }
            2 -> {
                ResultUtils.throwIfFailure(obj)
                if (invoked) {
                    return obj
                }
                val action = ContextAction(payload as Context, null, 1)
                // invoked is set before the call, so a later resume returns obj instead of
                // launching again.
                invoked = true
                return ArrayLauncher.runWith(
                    MainDispatcherHolder.dispatcher,
                    action,
                    this
                )
            }
            3 -> {
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    invoked = true
                    if ((payload as AccountRecovery).recover(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                val provider = payload as SelectionProvider
                ResultUtils.throwIfFailure(obj)
                // With no selection or no handler, this returns Unit without setting invoked and
                // without calling anything.
                if (!invoked) {
                    val selection = provider.currentSelection()
                    if (selection != null) {
                        val text = selection.first
                        val range: Long = selection.second.packed
                        val handler = provider.handler
                        if (handler != null) {
                            invoked = true
                            if (handler.handle(text, range, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                return Unit
            }
            5 -> {
                ResultUtils.throwIfFailure(obj)
                if (!invoked) {
                    val gate = payload as ResumeGate
                    invoked = true
                    // The waiter is stored in gate.continuation, so whoever resumes it completes
                    // this block. active becomes true before the block suspends.
                    val w = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                    w.prepare()
                    gate.state.active.value = true
                    gate.continuation = w
                    if (w.result() === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                // session starts as obj, so on resume the opened session arrives here.
                var session: Any? = obj
                if (!invoked) {
                    ResultUtils.throwIfFailure(obj)
                    if (Logger.isLoggable(3, "CXCP")) {
                        Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
                    }
                }
                try {
                    if (invoked) {
                        // A failed openSession is rethrown inside the try, so a
                        // CancellationException from it also yields the fallback.
                        ResultUtils.throwIfFailure(obj)
                    } else {
                        val source = (payload as CameraRequestControl).sessionProvider.acquire()
                        invoked = true
                        session = source.openSession(this)
                        if (session === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // use closes the session after issueRequest, even if issueRequest throws.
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
