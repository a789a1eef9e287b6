/* Stand-in: the key-hash setter (see KeyHashSetter) and MutableInteractionSource() under a name some files call. */
package unnamed;

public class ComposeHelpers {
    public static void updateKeyHash(int keyHash, Composer composer, Object setter, Composer target) {
        KeyHashSetter.set(keyHash, composer, setter, target);
    }

    /** Compose's MutableInteractionSource() (see FlowCollectorHolder). */
    public static InteractionSource createInteractionSource() {
        return new InteractionSource();
    }
}
