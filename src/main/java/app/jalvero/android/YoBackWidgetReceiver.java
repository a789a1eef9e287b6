/*
 * Gives the Glance framework one widget built with tag 0, created with the receiver and returned
 * on every request.
 */
package app.jalvero.android;

import unnamed.GlanceAppWidgetReceiver;
import unnamed.HomeScreenWidget;

/** Declared home screen widget receiver. */
public final class YoBackWidgetReceiver extends GlanceAppWidgetReceiver {
    public final HomeScreenWidget glanceWidget = new HomeScreenWidget((byte) 0);

    @Override
    public final HomeScreenWidget getGlanceAppWidget() {
        return glanceWidget;
    }
}
