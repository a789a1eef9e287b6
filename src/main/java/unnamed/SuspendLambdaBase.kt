package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda as the files write it: invoke makes a fresh copy through create (completion
 * first) and runs its body, invokeSuspend, which each resume runs again from where it stopped, with
 * the value or failure (a Result.Failure) it resumes with. When the body finishes, or throws, its
 * outcome resumes the completion. Kotlin's own SuspendLambda is internal to the standard library.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation?,
) : Continuation {
    abstract fun create(completion: Continuation, value: Any?): Continuation

    abstract fun invokeSuspend(value: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val value = result.exceptionOrNull()?.let { ResultUtils.failure(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(value)
        } catch (error: Throwable) {
            completion!!.resumeWith(Result.failure(error))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
