/* Compose's rememberComposableLambda (see ComposableLambdas) under a name some files call, as composableLambda. */
package unnamed;

public class MessageFormatter {
    public static mi0 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }
}
