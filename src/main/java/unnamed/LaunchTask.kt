package unnamed

import android.content.Intent
import kotlin.coroutines.Continuation

/**
 * Two jobs of the share and shortcut paths. Kind 14 (ShareIntentViewModel's start) brings back a
 * share that was copied in but not sent before the app stopped. Kind 15 (a SEND_YO shortcut intent,
 * through the controller's actions) sends a Yo to the friend whose key is the intent's "friend"
 * extra; an unknown friend sends nothing.
 */
class LaunchTask(
    private val owner: Any,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            14 -> {
                val viewModel = owner as ShareIntentViewModel
                val cached = viewModel.dispatcher.deliveryQueue.loadCachedUris()
                if (cached.isNotEmpty()) viewModel.pendingItems.setValue(null, cached)
            }
            else -> {
                val controller = receiver as AccountRecovery
                val key = (owner as Intent).getStringExtra("friend") ?: return
                val friends = (controller.viewModel.state.value as AppState).friends
                val friend = friends.firstOrNull { (it as Friend).key == key } as Friend? ?: return
                controller.sendYo(friend)
            }
        }
    }
}
