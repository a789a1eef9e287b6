package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Kotlin's SuspendLambda as the shrunk files give it: g(receiver, completion) is invoke, r(completion,
 * receiver) makes the fresh copy that runs, t is its body. A launch hands invoke a plain Kotlin
 * continuation and scope; they reach g as an nn0 and a cp0, which the bodies cast them to.
 */
abstract class o14(@JvmField val arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : mn0(completion), yo1 {
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : this(2, completion)

    override fun invoke(first: Any?, second: Any?): Any? = g(asCp0(first), asNn0(second))

    open fun r(continuation: nn0, value: Any?): nn0 = r(continuation as ln0?, value) as nn0

    open fun r(ln: ln0?, value: Any?): ln0 = r(ln as StateHolder2, value) as ln0

    open fun r(continuation: StateHolder2, value: Any?): StateHolder2 =
        throw UnsupportedOperationException("create has not been overridden")

    private fun asCp0(receiver: Any?): Any? =
        if (receiver !is CoroutineScope || receiver is cp0) receiver else Scope(receiver.coroutineContext)

    private fun asNn0(completion: Any?): Any? =
        if (completion !is kotlin.coroutines.Continuation<*> || completion is nn0) completion
        else Passed(completion as kotlin.coroutines.Continuation<Any?>)

    private class Scope(override val coroutineContext: CoroutineContext) : cp0

    private class Passed(val completion: kotlin.coroutines.Continuation<Any?>) : nn0 {
        override val context: CoroutineContext
            get() = completion.context

        override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
    }
}
