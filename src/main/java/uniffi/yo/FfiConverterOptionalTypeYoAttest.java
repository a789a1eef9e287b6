/*
 * Encodes a possibly absent YoAttest in a buffer as a presence tag, followed by the attest's own
 * encoding when one is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoAttest writes.
 */
public final class FfiConverterOptionalTypeYoAttest implements FfiConverterRustBuffer<YoAttest> {
    public static final FfiConverterOptionalTypeYoAttest INSTANCE = new FfiConverterOptionalTypeYoAttest();

    private FfiConverterOptionalTypeYoAttest() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoAttest value) {
        // One byte for null; otherwise the tag byte plus the YoAttest converter's reported size.
        return value == null ? 1L : 1L + FfiConverterTypeYoAttest.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoAttest read(ByteBuffer buf) {
        // The tag is consumed first, and any non-zero tag means a YoAttest follows.
        return buf.get() == 0 ? null : FfiConverterTypeYoAttest.INSTANCE.read(buf);
    }

    @Override
    public void write(YoAttest value, ByteBuffer buf) {
        if (value == null) {
            // Null ends at the tag byte.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoAttest.INSTANCE.write(value, buf);
    }
}
