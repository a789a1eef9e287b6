/*
 * Stand-in for Compose's ComposableLambdaImpl (composableLambda / rememberComposableLambda): a
 * composable body kept with its key. Invoking it opens a group under that key and runs the body,
 * which takes the composer and the change bits, after a scope argument when it has one. The
 * remembered forms (ComposableLambdas and its names) keep one per call site and give it the
 * newest body on each pass. li0 is its interface name; ComposableLambda, ComposableBlock and mi0
 * (its obfuscated class name) extend it in that order, and what the remembered forms make is an mi0.
 */
package unnamed;

public class IconSlot implements kotlin.jvm.functions.Function2<Object, Object, Object>,
        kotlin.jvm.functions.Function3<Object, Object, Object, Object>,
        kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, li0, LeadingContent {
    public final int key;
    public final boolean tracked;
    public Object block;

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

    /** A body with a scope and one more argument (a pager page, a list item index). */
    @Override
    public Object invoke(Object scope, Object argument, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function4) block).invoke(scope, argument, c, changed);
        c.endRestartGroup();
        return result;
    }

    public final Object render(Composer composer, int changed) {
        return invoke(composer, changed);
    }

    /** Runs content as a slot: with the scope when its body takes one, else with the composer alone. */
    public static void run(Object content, Object scope, Composer composer) {
        Object body = content instanceof IconSlot slot ? slot.block : content;
        if (body instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3) content).invoke(scope, composer, 0);
        } else if (content != null) {
            ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        }
    }
}
