/*
 * Stand-in for Glance's GlanceAppWidget: draws a widget's content for its size(s) and hands the
 * result to AppWidgetManager as RemoteViews. Rows and cells are built from the platform's own
 * layouts (activity_list_item: an icon and a text), so the app needs no layout of its own. A click
 * on a cell either starts its activity or broadcasts ACTION_RUN to the widget's provider, whose
 * GlanceAppWidgetReceiver runs the cell's WidgetAction.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SizeF;
import android.view.View;
import android.widget.RemoteViews;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GlanceAppWidget {
    public static final String ACTION_RUN = "unnamed.glance.RUN_ACTION";
    public static final String EXTRA_ACTION = "unnamed.glance.ACTION_CLASS";
    public static final String EXTRA_PARAMS = "unnamed.glance.ACTION_PARAMS";
    static final int ROW_ID = android.R.id.widget_frame;
    static final int CELL_ID = android.R.id.button1;

    /** Null draws once, for the size the host reports. */
    public SizeMode sizeMode;
    /** The size mode a widget starts with, before sizeMode is set over it; drawing reads sizeMode only. */
    public SizeMode defaultSizeMode;

    /** Fills root with what the widget shows at the given size. */
    public abstract void provideContent(Context context, WidgetKey key, SizeWrapper size, GlanceNode root);

    public final void update(Context context, WidgetKey key) {
        int id = ((WidgetId) key).appWidgetId;
        AppWidgetManager manager = new WidgetManagerHolder(context).appWidgetManager;
        AppWidgetProviderInfo info = manager.getAppWidgetInfo(id);
        // A widget the host no longer knows has nothing to draw into.
        if (info == null) return;
        RemoteViews views;
        if (sizeMode instanceof ResponsiveSizeMode) {
            Map<SizeF, RemoteViews> bySize = new LinkedHashMap<>();
            for (Object each : ((ResponsiveSizeMode) sizeMode).sizes) {
                SizeWrapper size = (SizeWrapper) each;
                bySize.put(new SizeF(size.width(), size.height()), draw(context, info.provider, key, size));
            }
            views = new RemoteViews(bySize);
        } else {
            Bundle options = manager.getAppWidgetOptions(id);
            SizeWrapper size = SizeWrapper.of(DelayHelper.dpSize(
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                    options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)));
            views = draw(context, info.provider, key, size);
        }
        manager.updateAppWidget(id, views);
    }

    /** The widget picker's preview: no widget id, drawn at the responsive sizes or at minSize. */
    final RemoteViews preview(Context context, ComponentName provider, long minSize) {
        WidgetKey key = new WidgetId(AppWidgetManager.INVALID_APPWIDGET_ID);
        if (!(sizeMode instanceof ResponsiveSizeMode)) return draw(context, provider, key, SizeWrapper.of(minSize));
        Map<SizeF, RemoteViews> bySize = new LinkedHashMap<>();
        for (Object each : ((ResponsiveSizeMode) sizeMode).sizes) {
            SizeWrapper size = (SizeWrapper) each;
            bySize.put(new SizeF(size.width(), size.height()), draw(context, provider, key, size));
        }
        return new RemoteViews(bySize);
    }

    private RemoteViews draw(Context context, ComponentName provider, WidgetKey key, SizeWrapper size) {
        GlanceNode root = new GlanceNode();
        GlanceNode outer = GlanceNode.current.get();
        GlanceNode.current.set(root);
        try {
            provideContent(context, key, size, root);
        } finally {
            GlanceNode.current.set(outer);
        }
        return toViews(context, provider, ((WidgetId) key).appWidgetId, root, new int[1]);
    }

    private static RemoteViews toViews(Context context, ComponentName provider, int id, GlanceNode node, int[] count) {
        String pkg = context.getPackageName();
        if (!node.children.isEmpty()) {
            RemoteViews row = new RemoteViews(pkg, android.R.layout.activity_list_item, ROW_ID);
            row.removeAllViews(ROW_ID);
            if (node.background != 0) row.setInt(ROW_ID, "setBackgroundColor", node.background);
            for (GlanceNode child : node.children) {
                row.addView(ROW_ID, toViews(context, provider, id, child, count));
            }
            return row;
        }
        RemoteViews cell = new RemoteViews(pkg, android.R.layout.activity_list_item, CELL_ID);
        if (node.bitmap != null) {
            cell.setImageViewBitmap(android.R.id.icon, node.bitmap);
        } else {
            cell.setViewVisibility(android.R.id.icon, View.GONE);
        }
        if (node.text != null) {
            cell.setTextViewText(android.R.id.text1, node.text);
        } else {
            cell.setViewVisibility(android.R.id.text1, View.GONE);
        }
        if (node.description != null) cell.setContentDescription(CELL_ID, node.description);
        if (node.background != 0) cell.setInt(CELL_ID, "setBackgroundColor", node.background);
        if (node.activity != null) {
            cell.setOnClickPendingIntent(CELL_ID, PendingIntent.getActivity(context, 0, node.activity,
                    PendingIntent.FLAG_IMMUTABLE));
        } else if (node.action != null) {
            Bundle params = new Bundle();
            if (node.params != null) {
                for (Map.Entry<WidgetParamKey, Object> e : node.params.entrySet()) {
                    params.putString(e.getKey().name, e.getValue() == null ? null : e.getValue().toString());
                }
            }
            // The data makes each cell's intent, and so its PendingIntent, a distinct one.
            Intent run = new Intent(ACTION_RUN)
                    .setComponent(provider)
                    .setData(Uri.parse("glance-action://" + id + "/" + count[0]++))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                    .putExtra(EXTRA_ACTION, node.action.getName())
                    .putExtra(EXTRA_PARAMS, params);
            cell.setOnClickPendingIntent(CELL_ID, PendingIntent.getBroadcast(context, 0, run,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return cell;
    }
}
