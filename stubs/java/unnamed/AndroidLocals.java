/*
 * Stand-in for Compose UI's Android composition locals (LocalContext, LocalView, the resources):
 * ContentSetter provides them from the activity it composes into.
 */
package unnamed;

public final class AndroidLocals {
    public static final CompositionLocal LOCAL_CONTEXT = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_RESOURCES = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_VIEW = new CompositionLocal(null);
    public static final CompositionLocal localResources = LOCAL_RESOURCES;
}
