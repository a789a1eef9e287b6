/*
 * Loads something by name for a Context in one of two modes. Mode 0 starts the build at once and
 * returns its result directly. Any other mode builds a deferred value in a freshly created scope
 * and returns it wrapped in a LoadHandle.
 */
package unnamed;

import android.content.Context;

public final class LoadMode {
    public static final LoadMode DIRECT = new LoadMode((byte) 0);
    public static final LoadMode DEFERRED = new LoadMode((byte) 1);
    public final byte mode;

    public LoadMode(byte mode) {
        this.mode = mode;
    }

    /**
     * Both branches copy context and name into a LoadState tagged with the same mode byte before
     * building, so the state always matches the branch that uses it.
     */
    public final Object load(Context context, String name) {
        switch (mode) {
            case 0:
                LoadState directState = new LoadState((byte) 0);
                directState.context = context;
                directState.name = name;
                return CoroutineBuilders.build(LoadFunction.INSTANCE, y71.X,
                        CoroutineUtils.createScope(SizeModifier.plus(ru0.Z, SignOutIcon.dispatcher())),
                        directState);
            // Every mode other than 0 lands here, not only DEFERRED.
            default:
                LoadState deferredState = new LoadState((byte) 1);
                deferredState.context = context;
                deferredState.name = name;
                CoroutineScope2 scope = CoroutineUtils.createScope(
                        SizeModifier.plus(ru0.Z, SignOutIcon.dispatcher()));
                mh4 deferred = CoroutineBuilders.build(PasskeyPrefsSerializer.TYPE_17,
                        y71.X, scope,
                        new LoadWork(deferredState, (byte) 2));
                // The caller gets this wrapper rather than the build result, and reads the built
                // value through handle.deferred.
                LoadHandle handle = new LoadHandle();
                handle.deferred = deferred;
                return handle;
        }
    }
}
