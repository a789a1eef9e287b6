/*
 * Stand-in: Compose's pointer gesture waits under their shrunk names, called with the caller's
 * continuation (COROUTINE_SUSPENDED or the change): a is awaitFirstDown (its $default form), i is
 * waitForUpOrCancellation. Both take the scope's changes in order (see yu4).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ww4 {
    private val firstDown: suspend (yu4) -> ql3 = { scope ->
        var change = scope.changes.receive()
        while (!change.d) change = scope.changes.receive()
        change
    }

    private val up: suspend (yu4) -> ql3? = { scope ->
        var change = scope.changes.receive()
        while (change.d) change = scope.changes.receive()
        change
    }

    @JvmStatic
    fun a(scope: yu4, continuation: Continuation<Any?>, mask: Int): Any? =
        firstDown.startCoroutineUninterceptedOrReturn(scope, continuation)

    @JvmStatic
    fun i(scope: yu4, pass: jl3, continuation: Continuation<Any?>): Any? =
        up.startCoroutineUninterceptedOrReturn(scope, continuation)
}
