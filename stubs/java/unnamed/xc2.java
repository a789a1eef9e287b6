/* Stand-in: Compose's node setters (see ComposeSetter) under an obfuscated name. */
package unnamed;

public class xc2 extends ComposeSetter {
    public static void L(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void G(Composer composer) {
        applyKeyHash(composer);
    }
}
