/* Stand-in: the key-hash setter of a layout node (see ComposeSetter); the stand-in keeps no hash. */
package unnamed;

public class KeyHashSetter extends ComposeSetter {
    public static void set(int keyHash, Composer composer, Object setter, Composer target) {
    }
}
