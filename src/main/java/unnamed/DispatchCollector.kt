package unnamed

import java.lang.invoke.VarHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DispatchCollector(
    val mode: Byte,
) : Flow<Any?> {
    lateinit var upstream: SourceFlow

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Mode 0 forwards through the first collector variant, every other mode through the second.
        val forwarding =
            when (mode) {
                0.toByte() -> ForwardingCollector(7)
                else -> ForwardingCollector(9)
            }
        forwarding.downstream = collector
        // Orders the downstream store before any store made while collecting upstream.
        VarHandle.storeStoreFence()
        upstream.collect(forwarding)
    }
}
