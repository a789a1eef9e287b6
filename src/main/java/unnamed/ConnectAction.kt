package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The step a hold on [friend]'s row in the camera starts at once (FriendHoldHandler, kind 4): the
 * friend's outgoing undo timer pauses while the capture runs, so what already waits for the friend
 * leaves together with it (FriendHoldTask rearms the timer after the send). A stale [generation]
 * (another client since) does nothing.
 */
class ConnectAction(
    private val repository: AccountRecovery,
    private val friend: Friend,
    private val generation: Long,
    completion: Continuation<Any?>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.sessionStore.resumeTimer(friend.targetId(), generation)
    }
}
