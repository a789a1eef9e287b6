/*
 * Waits the shared update delay, then pushes the target into the source and stores it on the node.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedUpdate(
    val source: SourceHolder,
    val target: SourceValue,
    val node: SourceNode,
    val variant: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The delay suspends, so cancelling the coroutine first leaves both the source and the
        // node unchanged.
        delay(Delays.updateDelay)
        source.update(target)
        // The variant decides which slot of the node remembers the target.
        if (variant == 0.toByte()) {
            node.primaryValue = target
        } else {
            node.secondaryValue = target
        }
    }
}
