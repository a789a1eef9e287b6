package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

/** Work waiting for the signed-in account; sign-out drains it, so none of it runs for the next one. */
class WorkQueue : ConcurrentLinkedQueue<Any>() {
    fun drain(): List<Any> {
        val drained = ArrayList<Any>()
        while (true) drained += poll() ?: return drained
    }
}
