package unnamed;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * Redraws one widget, so it shows the current state: as its own kind, the HomeScreenWidget of the
 * receiver the host knows it by (the widget sends share one action whatever their kind).
 */
public final class WidgetRefresher {
    public final byte kind;

    public WidgetRefresher(byte kind) {
        this.kind = kind;
    }

    public final void refresh(Context context, WidgetKey key) {
        AppWidgetProviderInfo info = new WidgetManagerHolder(context).appWidgetManager.getAppWidgetInfo(((WidgetId) key).appWidgetId);
        // A widget the host no longer knows has nothing to draw into.
        if (info == null) return;
        try {
            ((GlanceAppWidgetReceiver) Class.forName(info.provider.getClassName()).getDeclaredConstructor().newInstance())
                    .getGlanceAppWidget().update(context, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
