package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx's MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) as the Java files make one. */
object SharedFlowFactory {
    @JvmStatic
    fun create(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow) =
        MutableSharedFlow<Any?>(replay, extraBufferCapacity, onBufferOverflow)
}
