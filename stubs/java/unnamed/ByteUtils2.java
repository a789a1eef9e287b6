/* Stand-in: Compose's updateChangedFlags (see ComposeFlags) under a name some files call. */
package unnamed;

public class ByteUtils2 extends ComposeFlags {
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }
}
