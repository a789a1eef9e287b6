/* Stand-in: rememberComposableLambda (see ComposableLambdas) under an obfuscated name. */
package unnamed;

public class tv extends ComposableLambdas {
    public static li0 M(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }

    private static k22 iconW;

    /** A material icon under its getter's name. */
    public static k22 w() {
        if (iconW == null) iconW = new k22("tv.w", java.util.List.of());
        return iconW;
    }
}
