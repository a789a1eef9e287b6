/*
 * Callable action that, depending on settings.n, either launches background work and marks the
 * screen busy or starts opening a key through rs3.E. The constructor captures the objects it needs
 * once, and invoke reads them each time it runs, so the shared MutableState objects carry its
 * results back to whoever observes them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import kotlin.Unit;

public final class OpenKeyAction extends nq1 implements Task {
    public final AppState settings;
    public final Repository repository;
    public final MutableState keyState;
    public final Context context;
    public final Resources resources;
    public final String keyName;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState pendingKey;
    public final MutableState busyFlag;

    public OpenKeyAction(AppState settings, Repository repository, MutableState keyState, Context context, Resources resources, String keyName, ManagedActivityResultLauncher launcher, MutableState pendingKey, MutableState busyFlag) {
        // The super call passes a function name "openKey", Lists.class as owner and a full JVM
        // descriptor naming these nine parameter types, so the order of parameters here must keep
        // matching that descriptor.
        super(0, Lists.class, "openKey", "Settings$openKey(Lapp/jalvero/android/AppState;Lapp/jalvero/android/Repository;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.settings = settings;
        this.repository = repository;
        this.keyState = keyState;
        this.context = context;
        this.resources = resources;
        this.keyName = keyName;
        this.launcher = launcher;
        this.pendingKey = pendingKey;
        this.busyFlag = busyFlag;
    }

    @Override
    public final Object invoke() {
        AppState settings = this.settings;
        // When settings.n is false, the l73 task with stage 4 is launched before busyFlag is set
        // to true, so observers see busy only after the launch request has been made.
        if (!settings.n) {
            l73 kt = new l73(2, null, (byte) 4);
            Repository repository = this.repository;
            repository.launch(kt);
            Boolean mutableStateValue = Boolean.TRUE;
            this.busyFlag.setValue(mutableStateValue);
        } else {
            MutableState keyState = this.keyState;
            // keyState is set to "key" before rs3.E is called, and that same keyState is passed
            // in, so rs3.E sees the updated value.
            keyState.setValue("key");
            Context context = this.context;
            Resources resources = this.resources;
            String keyName = this.keyName;
            ManagedActivityResultLauncher managedActivityResultLauncher = this.launcher;
            MutableState pendingKey = this.pendingKey;
            rs3.E(context, resources, keyName, managedActivityResultLauncher, pendingKey, keyState);
        }
        return Unit.INSTANCE;
    }
}
