package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import app.jalvero.android.YoWidgetConfiguration
import kotlin.coroutines.Continuation

/**
 * What the widget setup launches once the choice is saved (kind 16): the widget is drawn with its
 * friends, and the host gets the OK result with the widget's id, which adds the widget.
 */
class LaunchedTask(
    val configuration: YoWidgetConfiguration,
    val scope: Any?,
    val intent: Intent,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        continuation: Any?,
    ): Any? {
        val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        WidgetRefresher(2).refresh(configuration, WidgetId(id))
        configuration.setResult(Activity.RESULT_OK, intent)
        configuration.finish()
        return Unit
    }
}
