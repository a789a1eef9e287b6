/*
 * Stand-in for Glance's GlanceAppWidgetManager: reaches the platform AppWidgetManager for a context.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

public final class WidgetManagerHolder {
    public final AppWidgetManager appWidgetManager;

    public WidgetManagerHolder(Context context) {
        appWidgetManager = AppWidgetManager.getInstance(context);
    }
}
