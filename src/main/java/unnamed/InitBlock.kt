package unnamed

import android.content.Context
import app.jalvero.android.YoBackWidgetReceiver
import app.jalvero.android.YoCameraWidgetReceiver
import app.jalvero.android.YoFromWidgetReceiver
import app.jalvero.android.YoWidgetReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work YoApplication launches on its scope. Kind 5 (API 35 and above, where the widget
 * picker shows previews the app draws itself) publishes the previews of the four home screen
 * widgets; a preview the platform refuses (rate limit) keeps the one it has.
 */
class InitBlock(
    private val owner: Any,
    completion: Continuation<Any?>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val widgets = WidgetManagerHolder(owner as Context)
        widgets.setWidgetPreviews(YoWidgetReceiver::class.java)
        widgets.setWidgetPreviews(YoFromWidgetReceiver::class.java)
        widgets.setWidgetPreviews(YoBackWidgetReceiver::class.java)
        widgets.setWidgetPreviews(YoCameraWidgetReceiver::class.java)
    }
}
