/*
 * Marks saving as true, then stores one widget's friends list as JSON array text and its account
 * id in shared preferences under keys that include the widget id. It then launches LaunchedTask
 * with configuration, scope and intent in the lifecycle's coroutine scope. That scope is read from
 * an AtomicReference and created on first use with a compare-and-set, so concurrent callers end up
 * with the same scope. Every field must be assigned before a is called.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import app.jalvero.android.YoWidgetConfiguration;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

/**
 * Stores the widget's friends and account, then launches the follow-up step
 * in the activity's lifecycle scope.
 */
public final class WidgetSaveAction implements io1 {

    public YoWidgetConfiguration configuration;

    public t23 saving;

    public int appWidgetId;

    public String accountId;

    public t23 friends;

    public lj scope;

    public Intent intent;

    @Override
    public final Object a() {
        YoWidgetConfiguration configuration = this.configuration;
        t23 saving = this.saving;
        int appWidgetId = this.appWidgetId;
        String accountId = this.accountId;
        on4 friends = this.friends;
        lj scope = this.scope;
        Intent intent = this.intent;
        saving.setValue(true);
        // Mode 0 is Context.MODE_PRIVATE; apply updates the preferences in memory at once and
        // writes them to disk in the background.
        SharedPreferences prefs = configuration.getSharedPreferences("yo-widget", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String friendsKey = k30.k(appWidgetId, "friends:");
        List value = (List) friends.getValue();
        editor.putString(friendsKey, new JSONArray(value).toString());
        // For widget id 7 this key is "account:7".
        editor.putString("account:" + appWidgetId, accountId);
        editor.apply();

        // Get or lazily create the lifecycle-bound coroutine scope.
        yj2 lifecycle = configuration.X;
        y50 scopeRef = lifecycle.a;
        oj2 lifecycleScope;
        while (true) {
            // When another caller has already installed a scope, that scope is reused.
            lifecycleScope = (oj2) ((AtomicReference) scopeRef.Y).get();
            if (lifecycleScope != null) {
                break;
            }
            yq4 job = x62.e();
            mw1 mainLoader = tp2.a;
            to0 context = pb0.H(job, mainLoader.f0);
            lifecycleScope = new oj2();
            lifecycleScope.X = lifecycle;
            lifecycleScope.Y = context;
            // A scope created after the lifecycle has reached DESTROYED has va2.k applied to its
            // context right away.
            if (lifecycle.i == hj2.DESTROYED) {
                va2.k(context, null);
            }
            VarHandle.storeStoreFence();
            // Only the caller whose compare-and-set succeeds launches the zm task; a caller that
            // loses loops and picks up the winner's scope.
            if (((AtomicReference) scopeRef.Y).compareAndSet(null, lifecycleScope)) {
                ar.H(lifecycleScope, mainLoader.f0, null, new zm(lifecycleScope, null, (byte) 10), 2);
                break;
            }
        }
        ar.H(lifecycleScope, null, null, new LaunchedTask(configuration, scope, intent, null, (byte) 16), 3);
        return x75.a;
    }
}
