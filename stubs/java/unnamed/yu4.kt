/*
 * Stand-in: Compose's AwaitPointerEventScope under its shrunk name, as a gesture block receives it
 * (the pointer handler coroutine, a Continuation too). f0 is its pointer node, whose x0 is the
 * node's size (width in the high 32 bits, height in the low). The stand-in has no touch screen:
 * the changes given to send arrive in order (ww4 awaits them).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel

class yu4(@JvmField val f0: Node, private val completion: Continuation<Any?>) : nn0 {
    class Node(@JvmField var x0: Long)

    internal val changes = Channel<ql3>(Channel.UNLIMITED)

    fun send(change: ql3) {
        changes.trySend(change)
    }

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) = completion.resumeWith(result)
}
