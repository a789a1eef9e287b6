/* Stand-in: Compose's node setters (see ComposeSetter) under the names some files call. */
package unnamed;

public class CommonFunctions extends ComposeSetter {
    public static void setValue(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void markNode(Composer composer) {
        applyKeyHash(composer);
    }
}
