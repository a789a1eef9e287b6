package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The media sync's task over the controller (StateDispatcher case 16 gives it to MediaSyncManager,
 * kind 1): a run starts a sync pass of the controller's media store.
 */
class TaskScheduler(
    private val owner: AccountRecovery,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.sessionStore.startSync()
    }
}
