/*
 * Stand-in for Compose's updateChangedFlags: change bits a restart passes on. The stand-in skips
 * nothing, so the flags pass through. o92.K, bc2.V and ByteUtils2.changedFlags are its other names.
 */
package unnamed;

public class ComposeFlags {
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static int updateChanged(int flags) {
        return flags;
    }
}
