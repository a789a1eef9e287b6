package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The viewer's load of one received item (VideoOpener runs it on the IO dispatcher): its bytes
 * from the controller's media sync, which waits until the item has arrived and marks it consumed.
 */
class LoadTask(
    @Suppress("UNUSED_PARAMETER") headers: Map<String, String>,
    private val item: InboxItem,
    private val owner: AccountRecovery,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.sessionStore.fetchPhoto(item)
}
