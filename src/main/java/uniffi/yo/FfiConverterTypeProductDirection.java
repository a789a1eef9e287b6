/*
 * Encodes ProductDirection constants on the wire as a four-byte int equal to the ordinal plus one,
 * and read maps that int back to a constant.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

// Helper for structured writing/reading of enums.
public final class FfiConverterTypeProductDirection implements FfiConverterRustBuffer<ProductDirection> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductDirection INSTANCE = new FfiConverterTypeProductDirection();

    private FfiConverterTypeProductDirection() {
    }

    @Override
    public ProductDirection read(ByteBuffer buf) {
        int index = buf.getInt();
        try {
            // Example: 2 reads as values()[1]. An index of 0 becomes -1 and lands in the catch,
            // which logs the error and returns null instead of throwing.
            return ProductDirection.values()[index - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(ProductDirection value) {
        // Dereferences value so that a null fails here; each constant takes four bytes.
        value.getClass();
        return 4L;
    }

    @Override
    public void write(ProductDirection value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
