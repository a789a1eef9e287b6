package unnamed

import kotlin.coroutines.Continuation

/** Removes [friend] from the friend list (ActionTask case 25, on the controller's actions). */
class DeleteConnection(
    private val friend: Friend,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        (receiver as AccountRecovery).removeFriend(friend)
    }
}
