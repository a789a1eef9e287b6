/*
 * Stand-in for Compose's MutableInteractionSource under the name the files use: interactions
 * (press, focus, drag ...) are emitted (collect) into a flow that indications read.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

interface FlowCollectorHolder {
    suspend fun collect(value: Any?)

    val interactions: SharedFlow<Any?>
}

class InteractionSource : FlowCollectorHolder {
    private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    override val interactions: SharedFlow<Any?> get() = flow

    override suspend fun collect(value: Any?) {
        flow.emit(value)
    }
}
