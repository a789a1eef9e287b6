/* Stand-in: TopAppBarDefaults.topAppBarColors under an obfuscated name. */
package unnamed;

public final class x25 {
    public static w25 b(Composer composer) {
        return w25.DEFAULT;
    }
}
