/* Stand-in: Compose's updateChangedFlags (see ComposeFlags) under an obfuscated name. */
package unnamed;

public class o92 extends ComposeFlags {
    public static int K(int flags) {
        return updateChangedFlags(flags);
    }
}
