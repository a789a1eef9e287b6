package unnamed

import kotlin.coroutines.Continuation

/** A friend's undo switch (StateSetterAction kind 0): turns the friend's undo window on or off, keeping its length. */
class ToggleRequest(
    @JvmField val friend: Friend,
    @JvmField val enabled: Boolean,
    completion: Continuation<Any?>?,
) : suspend (AccountRecovery) -> Unit {
    override suspend fun invoke(owner: AccountRecovery) = owner.setUndo(friend, enabled, friend.undoSeconds)
}
