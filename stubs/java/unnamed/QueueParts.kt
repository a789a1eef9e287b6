/*
 * Stand-ins (not served) for the small pieces the queue, timeout and HTTP-dispatcher parts of
 * AppDiagnosticsManager reach: a message for a serial consumer (PendingMessage), drop and batch
 * handlers, items that time out (TimedItem), OkHttp's dispatcher pieces (NamedThreadFactory,
 * HttpUtil, InFlightCall, ValueBox) and a failed invariant.
 */
package unnamed

import java.util.concurrent.ThreadFactory

open class PendingMessage

fun interface DropHandler {
    fun onDropped(items: List<Any?>)
}

fun interface BatchConsumer {
    /** Takes what it handles out of the buffer; what is left stays for the next round. */
    fun consume(buffer: MutableList<Any?>)
}

fun interface TimedItem {
    fun onTimeout()
}

class NamedThreadFactory : ThreadFactory {
    @JvmField var name = "Thread"
    @JvmField var daemon = false

    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).also { it.isDaemon = daemon }
}

object HttpUtil {
    /** The name OkHttp gives its threads and agent. */
    const val CLIENT_NAME = "OkHttp"
}

open class InFlightCall

class ValueBox(@JvmField val kind: Byte, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null
}

object Invariants {
    @JvmStatic
    fun violated(): Nothing = throw IllegalStateException("Check failed.")
}
