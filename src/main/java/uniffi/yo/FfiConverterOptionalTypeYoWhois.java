/*
 * Encodes a nullable YoWhois for a RustBuffer stream: all three methods agree on one leading tag
 * byte, followed by the record's own bytes only when a value is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoWhois writes.
 */
public final class FfiConverterOptionalTypeYoWhois implements FfiConverterRustBuffer<YoWhois> {
    public static final FfiConverterOptionalTypeYoWhois INSTANCE = new FfiConverterOptionalTypeYoWhois();

    private FfiConverterOptionalTypeYoWhois() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoWhois value) {
        // Null needs just the tag byte, while a record whose own encoding is 20 bytes needs 21.
        return value == null ? 1L : 1L + FfiConverterTypeYoWhois.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoWhois read(ByteBuffer buf) {
        // Any tag other than 0 counts as present, and the record is read from the bytes straight
        // after the tag.
        return buf.get() == 0 ? null : FfiConverterTypeYoWhois.INSTANCE.read(buf);
    }

    @Override
    public void write(YoWhois value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoWhois.INSTANCE.write(value, buf);
    }
}
