/* Stand-in: the key-hash setter (see KeyHashSetter) under an obfuscated name, as r. */
package unnamed;

public class l30 extends KeyHashSetter {
    public static void r(int keyHash, Composer composer, Object setter, Composer target) {
        set(keyHash, composer, setter, target);
    }
}
