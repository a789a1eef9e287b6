/* Stand-in: Compose's updateChangedFlags (see ComposeFlags) under an obfuscated name. */
package unnamed;

public class bc2 extends ComposeFlags {
    public static int V(int flags) {
        return updateChangedFlags(flags);
    }
}
