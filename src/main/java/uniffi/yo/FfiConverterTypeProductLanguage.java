/*
 * Stores ProductLanguage constants as four-byte ints numbered from one (the ordinal plus one), and
 * reads them back by indexing into values().
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

// Helper for structured writing/reading of enums.
public final class FfiConverterTypeProductLanguage implements FfiConverterRustBuffer<ProductLanguage> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductLanguage INSTANCE = new FfiConverterTypeProductLanguage();

    private FfiConverterTypeProductLanguage() {
    }

    @Override
    public ProductLanguage read(ByteBuffer buf) {
        int index = buf.getInt();
        try {
            // Subtracting one undoes the offset write adds. A stored 0 or an out-of-range number
            // throws, is logged and gives null.
            return ProductLanguage.values()[index - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(ProductLanguage value) {
        // A null value throws at this call; the size never varies.
        value.getClass();
        return 4L;
    }

    @Override
    public void write(ProductLanguage value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
