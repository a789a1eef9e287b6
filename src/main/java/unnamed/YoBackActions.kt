package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The "Yo back" of a notification action (YoBackReceiver). */
object YoBackActions {
    /**
     * Sends a Yo to [friend] from the account [account] the notification was posted for, on the
     * controller's scope, so it outlives the receiver. It takes the widget's send path: nothing is
     * sent when the account is no longer the signed-in one or the friend can't be sent to.
     * [mask] is the default-argument mask of the callers (as with WidgetRenderer.render).
     */
    @JvmStatic
    fun send(context: Context, friend: String, account: String?, mask: Int) {
        val controller = ThemeHolder.get(context)
        controller.scope.launch(Dispatchers.IO) {
            controller.sendFromWidget(friend, account.orEmpty(), false)
        }
    }
}
