/* Stand-in: Compose's node setters (see ComposeSetter) under the names some files call. */
package unnamed;

public class NodeUpdater extends ComposeSetter {
    public static void syncCompositeKeyHash(Composer composer) {
        applyKeyHash(composer);
    }

    public static void endUpdate(Composer composer) {
        applyKeyHash(composer);
    }

    public static void applyPending(Composer composer) {
        applyKeyHash(composer);
    }
}
