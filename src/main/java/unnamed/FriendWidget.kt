package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** The app's home-screen widgets after a send to a friend: each of the app's providers is asked to update. */
object FriendWidget {
    @JvmStatic
    fun refresh(context: Context, friendId: String) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids).putExtra("friend", friendId)
            )
        }
    }
}
