/*
 * Stand-in for Glance's GlanceAppWidgetManager: reaches the platform AppWidgetManager for a context,
 * and publishes a widget's generated preview for the widget picker (setWidgetPreviews, API 35).
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

public final class WidgetManagerHolder {
    public final AppWidgetManager appWidgetManager;
    private final Context context;

    public WidgetManagerHolder(Context context) {
        appWidgetManager = AppWidgetManager.getInstance(context);
        this.context = context;
    }

    /**
     * Draws the receiver's widget as the picker shows it (no widget id; at its responsive sizes,
     * else at the provider's minimum size) and hands it to the platform. False when the platform
     * refuses it (previews are rate-limited).
     */
    public boolean setWidgetPreviews(Class<? extends GlanceAppWidgetReceiver> receiver) throws Exception {
        GlanceAppWidget widget = receiver.getDeclaredConstructor().newInstance().getGlanceAppWidget();
        ComponentName provider = new ComponentName(context, receiver);
        return appWidgetManager.setWidgetPreview(provider, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN,
                widget.preview(context, provider, minSize(provider)));
    }

    /** minWidth and minHeight of the provider's appwidget-provider XML, in dp. */
    private long minSize(ComponentName provider) throws Exception {
        PackageManager pm = context.getPackageManager();
        try (XmlResourceParser xml = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(xml),
                    new int[] {android.R.attr.minWidth, android.R.attr.minHeight});
            float density = context.getResources().getDisplayMetrics().density;
            long size = DelayHelper.dpSize(a.getDimension(0, 0f) / density, a.getDimension(1, 0f) / density);
            a.recycle();
            return size;
        }
    }
}
