/* Stand-in: rememberComposableLambda (see ComposableLambdas) under an obfuscated name. */
package unnamed;

public class al extends ComposableLambdas {
    public static mi0 o0(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}
