/*
 * Stand-in for Compose's awaitEachGesture: the gesture block (a shrunk suspend lambda taking the
 * AwaitPointerEventScope, yu4) runs again after each gesture, in one scope that the node's clicks
 * feed (NodePointerScope.gestures), until the handler is cancelled.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun PointerInputScope.awaitEachGesture(block: Function2<Any?, Any?, Any?>) {
    val scope = unnamed.yu4(unnamed.yu4.Node(0L), Continuation(coroutineContext) {})
    (this as? unnamed.NodePointerScope)?.gestures = scope
    while (true) suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
}
