package unnamed

import kotlin.coroutines.Continuation

/**
 * The answers to a contact card, run on the controller's actions (ActionTask). Kind 5 accepts a
 * looked-up user's invitation: the user is added (unless already sent) and sent a Yo. Kind 6 says
 * "No" to a friend request: the request is declined (respondToRequest with false).
 */
class Command(
    private val target: Any,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        val controller = receiver as AccountRecovery
        when (kind.toInt()) {
            5 -> controller.addPendingContact(target as Invitation)
            else -> controller.respondToRequest(target as Friend, false)
        }
    }
}
