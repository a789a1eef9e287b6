/* Stand-in: Compose's arrangements (see Arrangement) materialize (see ComposeModifiers) and BoxWithConstraints under the name some files call. */
package unnamed;

public class Layouts {
    public static final Arrangement START = Arrangement.START;
    public static final Arrangement TOP = Arrangement.TOP;
    public static final Arrangement TOP_ARRANGEMENT = Arrangement.TOP;

    public static Arrangement spacedBy(float spacing) {
        return Arrangement.spacedBy(spacing);
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }

    /** Compose's BoxWithConstraints: a node whose content gets the space it may take (see BoxConstraintsScope). */
    public static void boxWithConstraints(Object modifier, Object contentAlignment, Object content, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(1781813501);
        android.content.res.Resources resources =
                (android.content.res.Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES);
        composer.beginNode(modifier);
        ((kotlin.jvm.functions.Function3) content).invoke(new BoxConstraintsScope(resources.getDisplayMetrics()),
                composer, 0);
        composer.endNode();
        composer.endRestartGroup();
    }
}
