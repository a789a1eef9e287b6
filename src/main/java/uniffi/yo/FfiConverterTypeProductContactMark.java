/*
 * Encodes ProductContactMark constants as a four-byte int equal to the ordinal plus one, and
 * decodes them with the reverse lookup.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

// Helper for structured writing/reading of enums.
public final class FfiConverterTypeProductContactMark implements FfiConverterRustBuffer<ProductContactMark> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductContactMark INSTANCE = new FfiConverterTypeProductContactMark();

    private FfiConverterTypeProductContactMark() {
    }

    @Override
    public ProductContactMark read(ByteBuffer buf) {
        int index = buf.getInt();
        try {
            // Values are one-based: 1 gives values()[0]. A 0, a negative number or a number past
            // the last constant falls out of range, which is logged and returns null.
            return ProductContactMark.values()[index - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(ProductContactMark value) {
        // Fails with NullPointerException on null; otherwise the size is always the four bytes
        // that putInt writes.
        value.getClass();
        return 4L;
    }

    @Override
    public void write(ProductContactMark value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
