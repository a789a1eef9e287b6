/*
 * Stand-in for Compose's ComposableLambdaImpl (composableLambda / rememberComposableLambda): a
 * composable body kept with its key. Invoking it opens a group under that key and runs the body,
 * which takes the composer and the change bits, after a scope argument when it has one.
 */
package unnamed;

public final class IconSlot implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3 {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public IconSlot(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function2) block).invoke(c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function3) block).invoke(scope, c, changed);
        c.endRestartGroup();
        return result;
    }
}
