/*
 * Stand-in for Glance's GlanceAppWidgetReceiver: the AppWidgetProvider of one GlanceAppWidget. It
 * redraws the widget when the host asks, and runs the WidgetAction a click on the widget names
 * (GlanceAppWidget.ACTION_RUN), off the main thread while the broadcast is kept alive.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // Redraws each widget at once on the calling thread, whereas Glance's receiver runs its
        // updates inside goAsync on a coroutine.
        for (id in appWidgetIds) glanceAppWidget.update(context, WidgetId(id))
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        glanceAppWidget.update(context, WidgetId(appWidgetId))
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        if (intent.action != GlanceAppWidget.ACTION_RUN) {
            super.onReceive(context, intent)
            return
        }
        val constructor = Class.forName(intent.getStringExtra(GlanceAppWidget.EXTRA_ACTION)!!).getDeclaredConstructor()
        constructor.isAccessible = true
        val action = constructor.newInstance() as WidgetAction
        val extras = intent.getBundleExtra(GlanceAppWidget.EXTRA_PARAMS) ?: Bundle()
        // Every parameter comes back as a String, since GlanceAppWidget stored each value's
        // toString(); Glance keeps each parameter's own type.
        val params = extras.keySet().associate { WidgetParamKey(it) to extras.getString(it) as Any? }
        val key = WidgetId(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
        val app = context.applicationContext
        val pending = goAsync()
        scope.launch {
            try {
                action.perform(app, key, WidgetInput(params))
            } finally {
                pending?.finish()
            }
        }
    }

    companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
