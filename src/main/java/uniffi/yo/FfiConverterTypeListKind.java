/*
 * Encodes a ListKind enum as a 4-byte int equal to its ordinal plus one, and decodes it by
 * reversing that mapping.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeListKind implements FfiConverterRustBuffer<ListKind> {
    public static final int $stable = 0;

    public static final FfiConverterTypeListKind INSTANCE = new FfiConverterTypeListKind();

    private FfiConverterTypeListKind() {
    }

    @Override
    public ListKind liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListKind read(ByteBuffer buf) {
        try {
            // Tags start at 1, so tag 1 maps to values()[0]. A tag of 0, or one above the number
            // of constants, indexes out of range.
            return ListKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(ListKind value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ListKind value) {
        // Each value is written as a single int, so the size is a constant 4 bytes whichever
        // constant is given.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListKind value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListKind lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListKind value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
