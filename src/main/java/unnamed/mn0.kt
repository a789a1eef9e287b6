package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin's ContinuationImpl as the shrunk files give it: where a suspended call resumes, t being
 * its invokeSuspend. Each resume runs t again with the value or failure (a Result.Failure) it
 * resumes with; when t finishes, or throws, its outcome resumes the completion.
 */
abstract class mn0(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) : nn0 {
    abstract fun t(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val value = result.exceptionOrNull()?.let { ResultUtils.failure(it) } ?: result.getOrNull()
        val outcome = try {
            t(value)
        } catch (error: Throwable) {
            completion!!.resumeWith(Result.failure(error))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
