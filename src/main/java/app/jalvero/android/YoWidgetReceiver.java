/*
 * Gives the Glance framework one widget built with tag 2, created with the receiver and returned
 * on every request.
 */
package app.jalvero.android;

import unnamed.GlanceAppWidgetReceiver;
import unnamed.HomeScreenWidget;

/** Declared home screen widget receiver. */
public final class YoWidgetReceiver extends GlanceAppWidgetReceiver {
    public final HomeScreenWidget glanceWidget = new HomeScreenWidget((byte) 2);

    @Override
    public final HomeScreenWidget getGlanceAppWidget() {
        return glanceWidget;
    }
}
