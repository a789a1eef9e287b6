/*
 * Encodes a possibly absent SecurityStatus in a buffer as a presence tag, then the status's own
 * encoding when one is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeSecurityStatus writes.
 */
public final class FfiConverterOptionalTypeSecurityStatus implements FfiConverterRustBuffer<SecurityStatus> {
    public static final FfiConverterOptionalTypeSecurityStatus INSTANCE = new FfiConverterOptionalTypeSecurityStatus();

    private FfiConverterOptionalTypeSecurityStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(SecurityStatus value) {
        // For null the size is one byte; for a present status it is one tag byte plus the inner
        // converter's size.
        return value == null ? 1L : 1L + FfiConverterTypeSecurityStatus.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SecurityStatus read(ByteBuffer buf) {
        // The tag is consumed first; any non-zero tag means a SecurityStatus follows.
        return buf.get() == 0 ? null : FfiConverterTypeSecurityStatus.INSTANCE.read(buf);
    }

    @Override
    public void write(SecurityStatus value, ByteBuffer buf) {
        if (value == null) {
            // Writing null puts only the tag byte and returns.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeSecurityStatus.INSTANCE.write(value, buf);
    }
}
