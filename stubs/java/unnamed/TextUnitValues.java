/* Stand-in: Compose's TextUnit.value (the float packed in a TextUnit; see TextUnits). */
package unnamed;

public final class TextUnitValues {
    public static float rawValue(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
