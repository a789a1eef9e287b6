/*
 * Stand-in for Compose's TextUnit: a float packed with its unit type in one long (sp is type
 * 0x1_0000_0000). TextUnit is the other name the files call.
 */
package unnamed;

public class TextUnits {
    /** TextUnit.Unspecified. */
    public static final long UNSPECIFIED = 0L;
    public static final long SP = 0x100000000L;

    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return pack(SP, value);
    }

    public static long sp(float value) {
        return pack(SP, value);
    }
}
