/*
 * Click action that sets saveState to false and then calls exporter.V with a resource string
 * chosen by kind: the png entry for kind 0 and the txt entry for any other kind.
 */
package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

public final class RecoveryKeyExporter implements io1 {

    public final byte kind;

    public RecoveryKeyExporter(byte index) {
        this.kind = index;
    }

    public xp2 exporter;

    public t23 saveState;

    public Resources resources;

    @Override
    public final Object a() {
        x75 unit = x75.a;
        switch (kind) {
            case 0: {
                var enclosingInstance = exporter;
                var context = resources;
                // saveState is cleared before V runs; exporter, saveState and resources must all
                // be assigned before a is called.
                saveState.setValue(false);
                enclosingInstance.V(context.getString(R.string.ui_yo_recovery_key_png));
                return unit;
            }
            default: {
                var enclosingInstance = exporter;
                var context = resources;
                saveState.setValue(false);
                enclosingInstance.V(context.getString(R.string.ui_yo_recovery_key_txt));
                return unit;
            }
        }
    }
}
