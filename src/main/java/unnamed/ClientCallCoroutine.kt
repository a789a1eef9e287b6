package unnamed

import kotlin.coroutines.Continuation
import uniffi.yo.YoClient
import uniffi.yo.YoEvent

/**
 * The constructor fixes kind: 0 collects events from source into the host, and 1 forwards the
 * updates to the processor (the controller's processEvents). Arguments are cast without checks, so a wrong type throws
 * ClassCastException.
 */
class ClientCallCoroutine : suspend (Any?, Any?) -> Unit {
    private val kind: Byte
    private val source: Any?
    private val target: Any

    constructor(processor: AccountRecovery) {
        kind = 1
        source = null
        target = processor
    }

    /** The form case 16 of StateDispatcher makes: the controller that processes, and no completion. */
    constructor(processor: AccountRecovery, completion: Continuation<Any?>?) : this(processor)

    override suspend fun invoke(first: Any?, second: Any?) {
        when (kind.toInt()) {
            else -> {
                val client = first as YoClient
                @Suppress("UNCHECKED_CAST")
                val updates = second as List<YoEvent>
                (target as AccountRecovery).processEvents(updates, client, null)
            }
        }
    }
}
