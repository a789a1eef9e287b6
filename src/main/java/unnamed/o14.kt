package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Kotlin's SuspendLambda as the shrunk files give it: g(receiver, completion) is invoke, r(completion,
 * receiver) makes the fresh copy that runs, t is its body. A launch hands invoke a plain Kotlin
 * continuation; it reaches g as an nn0, which the bodies cast it to.
 */
abstract class o14(@JvmField val arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : mn0(completion), yo1 {
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : this(2, completion)

    override fun invoke(first: Any?, second: Any?): Any? = g(first, asNn0(second))

    open fun r(continuation: nn0, value: Any?): nn0 = r(continuation as ln0?, value) as nn0

    open fun r(ln: ln0?, value: Any?): ln0 = r(ln as StateHolder2, value) as ln0

    open fun r(continuation: StateHolder2, value: Any?): StateHolder2 =
        throw UnsupportedOperationException("create has not been overridden")

    private fun asNn0(completion: Any?): Any? =
        if (completion !is kotlin.coroutines.Continuation<*> || completion is nn0) completion
        else Passed(completion as kotlin.coroutines.Continuation<Any?>)

    private class Passed(val completion: kotlin.coroutines.Continuation<Any?>) : nn0 {
        override val context: CoroutineContext
            get() = completion.context

        override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
    }
}
