/*
 * Carries a nullable Long inside a buffer by prefixing a presence tag to the eight value bytes.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterLong writes.
 */
public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
    public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

    private FfiConverterOptionalLong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        // Null needs 1 byte and any value needs 9, so 0L and null stay distinct.
        return value == null ? 1L : 1L + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Long read(ByteBuffer buf) {
        // The tag byte is consumed before the eight value bytes. Any non-zero tag reads as
        // present.
        return buf.get() == 0 ? null : FfiConverterLong.INSTANCE.read(buf);
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        if (value == null) {
            // A null value writes only the tag byte.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterLong.INSTANCE.write(value, buf);
    }
}
