/* Stand-in: CompositionLocalProvider (see LocalProvider) under the name some files call, as render. */
package unnamed;

public class Token extends LocalProvider {
    public static void render(Object provided, Object content, Composer composer, int changed) {
        provide(provided, content, composer, changed);
    }
}
