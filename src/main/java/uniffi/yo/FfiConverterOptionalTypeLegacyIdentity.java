/*
 * Encodes a possibly absent LegacyIdentity in a buffer as a presence tag, followed by the
 * identity's own encoding when one is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeLegacyIdentity writes.
 */
public final class FfiConverterOptionalTypeLegacyIdentity implements FfiConverterRustBuffer<LegacyIdentity> {
    public static final FfiConverterOptionalTypeLegacyIdentity INSTANCE = new FfiConverterOptionalTypeLegacyIdentity();

    private FfiConverterOptionalTypeLegacyIdentity() {
    }

    @Override
    public long allocationSize_I7RO_PI(LegacyIdentity value) {
        // Absent costs one byte; present costs one tag byte plus the inner converter's size, which
        // writing must not exceed.
        return value == null ? 1L : 1L + FfiConverterTypeLegacyIdentity.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public LegacyIdentity read(ByteBuffer buf) {
        // The tag is consumed before delegating, and any non-zero tag is taken as present.
        return buf.get() == 0 ? null : FfiConverterTypeLegacyIdentity.INSTANCE.read(buf);
    }

    @Override
    public void write(LegacyIdentity value, ByteBuffer buf) {
        if (value == null) {
            // Null is written as the single tag byte.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeLegacyIdentity.INSTANCE.write(value, buf);
    }
}
