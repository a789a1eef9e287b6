/* Stand-in: the key-hash setter (see KeyHashSetter) under the name some files call. */
package unnamed;

public class NodeKeys {
    public static void setKeyHash(int keyHash, Composer composer, Object setter, Composer target) {
        KeyHashSetter.set(keyHash, composer, setter, target);
    }
}
