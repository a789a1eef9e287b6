package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The camera's holds on friends' rows, as VideoRecordingCoroutine finishes one. */
val AccountRecovery.entries get() = HoldEntries(this)

/**
 * The camera's holds on friends' rows (AccountRecovery.entries): finish (end) ends the hold on the row of
 * [key] once its capture was sent or failed: the row is no longer marked as recorded to, and the
 * friend's undo timer, paused for the hold (ConnectAction 4), runs again, unless the client changed.
 */
class HoldEntries(private val controller: AccountRecovery) {
    @Suppress("UNCHECKED_CAST")
    fun finish(key: String, generation: Long, continuation: Any?): Any? =
        suspend { end(key, generation) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    suspend fun end(key: String, generation: Long) {
        if (controller.stateFlow.value.lockedRow == key) controller.applyListSnapshot(SelectEvent(14.toByte()))
        val friend = controller.stateFlow.value.friends.firstOrNull { it.key == key } ?: return
        controller.sessionStore.rearmTimer(friend.targetId(), generation)
    }
}
