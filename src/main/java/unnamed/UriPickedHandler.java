/*
 * Callback for a picked URI: given a non-null Uri, it launches a UriImportTask through ar.H on the
 * captured scope, handing the task every captured field. A null Uri starts nothing. Either way it
 * returns x75.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class UriPickedHandler implements ko1 {
    public cp0 scope;
    public Resources resources;
    public ko1 callback;
    public Context context;
    public t23 primaryState;
    public String text;
    public kj1 controller;
    public t23 secondaryState;
    public AccountRecovery recovery;
    public boolean enabled;
    public t23 resultState;

    @Override
    public final Object c(Object o) {
        cp0 scope = this.scope;
        Resources resources = this.resources;
        ko1 callback = this.callback;
        Context context = this.context;
        t23 primaryState = this.primaryState;
        String text = this.text;
        kj1 controller = this.controller;
        t23 secondaryState = this.secondaryState;
        AccountRecovery recovery = this.recovery;
        boolean enabled = this.enabled;
        t23 resultState = this.resultState;
        Uri uri = (Uri) o;
        // Starts the import on the scope once a URI was picked.
        if (uri != null) {
            // scope is passed both to ar.H and to the task itself; the task's final argument is
            // null.
            ar.H(scope, null, null, new UriImportTask(resources, callback, context, uri, primaryState, text, controller,
                    secondaryState, recovery, enabled, scope, resultState, null), 3);
        }
        return x75.a;
    }
}
