package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * InboxSyncJob's two waits on the controller: kind 0 signs out after the account was taken over on
 * another device (YoException.Replaced); kind 1 waits until something wakes the sync loop (the
 * controller's background channel), which InboxSyncJob bounds by its backoff.
 */
class SyncLauncher(
    private val owner: AccountRecovery,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> owner.forceSignOut()
            else -> owner.backgroundTasks.receive()
        }
    }
}
