/* Stand-in: the key-hash setter (see KeyHashSetter) under a name some files call, as updateKeyHash. */
package unnamed;

public class ComposeHelpers {
    public static void updateKeyHash(int keyHash, Composer composer, Object setter, Composer target) {
        KeyHashSetter.set(keyHash, composer, setter, target);
    }
}
