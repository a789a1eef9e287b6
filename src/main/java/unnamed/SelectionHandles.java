/*
 * Holds the SelectionHandleInfo tag and a helper for positions packed with x in the high 32 bits
 * and y in the low 32 bits.
 */
package unnamed;

public abstract class SelectionHandles {
    public static final NamedTag selectionHandleInfoTag = new NamedTag("SelectionHandleInfo");

    /**
     * For example, (3.0, 5.0) becomes (3.0, 4.0).
     */
    public static final long decrementY(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L)) - 1.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
