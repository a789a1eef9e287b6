package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/** A friend's undo slider (StateSetterAction): the undo window's length in seconds, the switch left as it is. */
class SliderRequest(
    @JvmField val friend: Friend,
    @JvmField val seconds: Float,
    completion: Continuation<Any?>?,
) : suspend (AccountRecovery) -> Unit {
    override suspend fun invoke(owner: AccountRecovery) = owner.setUndo(friend, friend.undo, seconds.roundToInt())
}
