/*
 * Stand-in for Glance's ActionCallback: what a widget click runs, in the widget's receiver.
 */
package unnamed

import android.content.Context

interface WidgetAction {
    suspend fun perform(
        context: Context,
        key: WidgetKey,
        input: WidgetInput,
    )
}
