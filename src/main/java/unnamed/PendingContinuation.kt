package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * kotlinx.coroutines' CancellableContinuationImpl (its members are internal) under the name that
 * PasskeyPrefsSerializer.createPasskey suspends by: the first resume wins. One that comes before
 * getResult is given back by it at once; a later one resumes the suspended caller. The caller's
 * cancellation runs the cancellation handler and resumes with it.
 */
@OptIn(InternalCoroutinesApi::class)
class PendingContinuation(mode: Int, private val delegate: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = delegate.context
    private var outcome: Result<Any?>? = null
    private var suspended = false
    private var onCancel: ((Throwable?) -> Unit)? = null
    private var cancelWatch: DisposableHandle? = null
    private var cancelCause: Throwable? = null

    fun initCancellability() {
        cancelWatch = context[Job]?.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { cause ->
            val cancelled = cause ?: kotlinx.coroutines.CancellationException("cancelled")
            val handler = synchronized(this) {
                if (outcome == null) { cancelCause = cancelled; onCancel } else return@invokeOnCompletion
            }
            handler?.invoke(cancelled)
            resumeWith(Result.failure(cancelled))
        }
    }

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        val cause = synchronized(this) { onCancel = handler; cancelCause }
        if (cause != null) handler(cause)
    }

    override fun resumeWith(result: Result<Any?>) {
        val waiting = synchronized(this) {
            if (outcome != null) return
            outcome = result
            suspended
        }
        cancelWatch?.dispose()
        if (waiting) delegate.resumeWith(result)
    }

    fun getResult(): Any? = synchronized(this) {
        val done = outcome
        if (done == null) {
            suspended = true
            COROUTINE_SUSPENDED
        } else {
            done.getOrThrow()
        }
    }
}
