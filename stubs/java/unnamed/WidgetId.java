/*
 * Stand-in for Glance's AppWidgetId: the GlanceId of a home screen widget, its AppWidgetManager id.
 */
package unnamed;

public final class WidgetId implements WidgetKey {
    public final int appWidgetId;

    public WidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WidgetId && ((WidgetId) o).appWidgetId == appWidgetId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(appWidgetId);
    }

    @Override
    public String toString() {
        return "AppWidgetId(appWidgetId=" + appWidgetId + ")";
    }
}
