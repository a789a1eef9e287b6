package unnamed;

/**
 * UShort helpers: b is an unsigned 16-bit value as decimal text.
 */
public final class w85 {
    private w85() {
    }

    public static String b(short value) {
        return Integer.toString(Short.toUnsignedInt(value));
    }
}
