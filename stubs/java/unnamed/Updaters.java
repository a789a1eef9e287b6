/* Stand-in: Compose's node setters (see ComposeSetter) under the names some files call. */
package unnamed;

public class Updaters extends ComposeSetter {
    public static void commitKey(Composer composer) {
        applyKeyHash(composer);
    }
}
