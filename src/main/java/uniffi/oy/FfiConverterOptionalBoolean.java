/*
 * Serialises a nullable Boolean behind a presence tag, as FfiConverterTypeSyncedItem does for its
 * four optional flags. A null costs 1 byte and a present value costs 2.
 */
package uniffi.oy;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterBoolean writes.
 */
public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
    public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

    private FfiConverterOptionalBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return value == null ? 1L : 1L + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        // Any non-zero tag counts as present, and the inner read then takes the value byte.
        return buf.get() == 0 ? null : FfiConverterBoolean.INSTANCE.read(buf);
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterBoolean.INSTANCE.write(value, buf);
    }
}
