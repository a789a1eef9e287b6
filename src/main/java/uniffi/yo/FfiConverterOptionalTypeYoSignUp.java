/*
 * Encodes a possibly absent YoSignUp in a buffer as a presence tag, followed by the sign-up's own
 * encoding when one is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoSignUp writes.
 */
public final class FfiConverterOptionalTypeYoSignUp implements FfiConverterRustBuffer<YoSignUp> {
    public static final FfiConverterOptionalTypeYoSignUp INSTANCE = new FfiConverterOptionalTypeYoSignUp();

    private FfiConverterOptionalTypeYoSignUp() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoSignUp value) {
        // One byte for null; otherwise the tag byte plus the YoSignUp converter's reported size.
        return value == null ? 1L : 1L + FfiConverterTypeYoSignUp.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoSignUp read(ByteBuffer buf) {
        // The tag is consumed before delegating; any non-zero tag means a YoSignUp follows.
        return buf.get() == 0 ? null : FfiConverterTypeYoSignUp.INSTANCE.read(buf);
    }

    @Override
    public void write(YoSignUp value, ByteBuffer buf) {
        if (value == null) {
            // Null writes the tag alone and returns.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoSignUp.INSTANCE.write(value, buf);
    }
}
