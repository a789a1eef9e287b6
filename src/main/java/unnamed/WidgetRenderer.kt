package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends a Yo from outside the app (a widget, the Yo Back tile): to friend when the widget names
 * one, which account must still be the signed-in one, or else to the widget's default friend, the
 * last sender. The send runs in the controller's scope, off the main thread, so the caller can show
 * it as sent at once.
 */
object WidgetRenderer {
    @JvmStatic
    fun render(
        context: Context,
        friend: String?,
        account: String?,
        // The callers' default mask: which of friend and account they left out.
        defaults: Int,
    ) {
        val controller = ThemeHolder.get(context)
        controller.scope.launch(Dispatchers.IO) {
            controller.sendFromWidget(friend.orEmpty(), account.orEmpty(), friend == null)
        }
    }
}
