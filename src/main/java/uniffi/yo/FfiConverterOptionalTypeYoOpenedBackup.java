/*
 * Encodes a possibly absent YoOpenedBackup in a buffer as a presence tag, then the backup's own
 * encoding when it is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeYoOpenedBackup writes.
 */
public final class FfiConverterOptionalTypeYoOpenedBackup implements FfiConverterRustBuffer<YoOpenedBackup> {
    public static final FfiConverterOptionalTypeYoOpenedBackup INSTANCE = new FfiConverterOptionalTypeYoOpenedBackup();

    private FfiConverterOptionalTypeYoOpenedBackup() {
    }

    @Override
    public long allocationSize_I7RO_PI(YoOpenedBackup value) {
        // Null needs one byte; a present backup needs the tag byte plus the YoOpenedBackup
        // converter's size.
        return value == null ? 1L : 1L + FfiConverterTypeYoOpenedBackup.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public YoOpenedBackup read(ByteBuffer buf) {
        // Reads the tag byte first, and any non-zero tag hands the buffer to the YoOpenedBackup
        // converter.
        return buf.get() == 0 ? null : FfiConverterTypeYoOpenedBackup.INSTANCE.read(buf);
    }

    @Override
    public void write(YoOpenedBackup value, ByteBuffer buf) {
        if (value == null) {
            // A null backup writes only the tag byte.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeYoOpenedBackup.INSTANCE.write(value, buf);
    }
}
