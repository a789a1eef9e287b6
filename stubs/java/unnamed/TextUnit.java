/* Stand-in: Compose's TextUnit helpers (see TextUnits) under a name some files call. */
package unnamed;

public class TextUnit extends TextUnits {
    /** TextUnit arithmetic needs a specified unit. */
    public static void checkUnit(long value) {
        if ((value & 0xFF00000000L) == 0L) throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
    }
}
