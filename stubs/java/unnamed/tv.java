/* Stand-in: rememberComposableLambda (see ComposableLambdas) under an obfuscated name. */
package unnamed;

public class tv extends ComposableLambdas {
    public static li0 M(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}
