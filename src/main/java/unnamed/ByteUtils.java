package unnamed;

/**
 * A UByte that may be absent: the boxed form the optional converter reads and writes.
 */
public final class ByteUtils {
    public final byte data;

    ByteUtils(byte value) {
        this.data = value;
    }

    public static ByteUtils box(byte value) {
        return new ByteUtils(value);
    }
}
