/*
 * Encodes a possibly absent YoLinked in a buffer as a presence tag, then the value's own encoding
 * when it is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoLinked writes.
 */
public final class FfiConverterOptionalTypeYoLinked implements FfiConverterRustBuffer<YoLinked> {
    public static final FfiConverterOptionalTypeYoLinked INSTANCE = new FfiConverterOptionalTypeYoLinked();

    private FfiConverterOptionalTypeYoLinked() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoLinked value) {
        // One byte when null; one tag byte plus the YoLinked converter's size when present.
        return value == null ? 1L : 1L + FfiConverterTypeYoLinked.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoLinked read(ByteBuffer buf) {
        // The tag byte is read before delegating; any non-zero tag counts as present.
        return buf.get() == 0 ? null : FfiConverterTypeYoLinked.INSTANCE.read(buf);
    }

    @Override
    public void write(YoLinked value, ByteBuffer buf) {
        if (value == null) {
            // Null writes just the tag and nothing after it.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoLinked.INSTANCE.write(value, buf);
    }
}
