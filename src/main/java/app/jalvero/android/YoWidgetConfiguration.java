/*
 * Configuration screen the launcher opens when a widget is placed. It reads the widget id and
 * records a cancelled result straight away, then checks the id with AppWidgetManager. If the id is
 * missing or unknown the screen finishes at once. Otherwise it shows Compose content that holds
 * the app state, the id and the result intent needed to finish setup.
 */
package app.jalvero.android;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.AccountRecovery;
import unnamed.ChannelArrayKt;
import unnamed.ComposeActivity;
import unnamed.ContentSetter;
import unnamed.DarkModeChecker;
import unnamed.IconSlot;
import unnamed.ResultUtils;
import unnamed.SystemBarStyle;
import unnamed.ThemeHolder;
import unnamed.WidgetId;
import unnamed.WidgetManagerHolder;
import unnamed.WidgetSetup;
import kotlin.Result;

/** Widget config activity for Glance. */
public final class YoWidgetConfiguration extends ComposeActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra falls back to INVALID_APPWIDGET_ID, which is 0 and is rejected below.
        int appWidgetId = getIntent().getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        Intent putExtra = new Intent().putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Result code 0 is RESULT_CANCELED; it is set before any check, so every early exit
        // reports cancellation to the host.
        setResult(0, putExtra);
        WidgetId widgetRef = null;
        Object r = null;
        if (appWidgetId != 0) {
            Object id;
            try {
                // An id for which the manager has no widget info is treated as invalid; the
                // exception is caught and turns into a null reference.
                if (new WidgetManagerHolder(this).appWidgetManager.getAppWidgetInfo(appWidgetId) == null) {
                    throw new IllegalArgumentException("Invalid AppWidget ID.");
                }
                id = new WidgetId(appWidgetId);
            } catch (Throwable t) {
                id = ResultUtils.failure(t);
            }
            if (!(id instanceof Result.Failure)) r = id;
            widgetRef = (WidgetId) r;
            r = widgetRef;
        }
        // Both a zero id and a failed lookup leave r null, so the activity closes without showing
        // any UI.
        if (r == null) {
            finish();
            return;
        }
        SystemBarStyle statusBar = new SystemBarStyle(0, 0, 0, new DarkModeChecker((byte) 24));
        SystemBarStyle navBar = new SystemBarStyle(0xE6FFFFFF, 0x801B1B1B, 0, new DarkModeChecker((byte) 24));
        ChannelArrayKt.enableEdgeToEdge(this, statusBar, navBar);
        AccountRecovery v = ThemeHolder.get(this);
        // The content gets the app state, the raw id, this activity, the checked id and the result
        // intent, so the setup screen has everything it needs to finish.
        WidgetSetup content = new WidgetSetup((byte) 0);
        content.container = v;
        content.appWidgetId = appWidgetId;
        content.activity = this;
        content.widgetId = widgetRef;
        content.resultIntent = putExtra;
        VarHandle.storeStoreFence();
        ContentSetter.setContent(this,
                new IconSlot(1147372026, true, content));
    }
}
