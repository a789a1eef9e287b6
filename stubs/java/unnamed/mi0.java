/* Stand-in: Compose's ComposableLambdaImpl (see IconSlot) under its obfuscated name; f invokes it with a scope. */
package unnamed;

public class mi0 extends ComposableBlock {
    public mi0(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    public final Object f(Object scope, Object composer, Object changed) {
        return invoke(scope, composer, changed);
    }
}
