/*
 * Carries a nullable byte array inside a buffer by prefixing a presence tag to the length-prefixed
 * bytes.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterByteArray writes.
 */
public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        // Example: a 3-byte array needs 1 + 4 + 3 = 8 bytes, while null needs 1; an empty array
        // needs 5, so it stays distinct from null.
        return value == null ? 1L : 1L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public byte[] read(ByteBuffer buf) {
        // Any non-zero tag counts as present; the inner read then takes the length and the bytes.
        return buf.get() == 0 ? null : FfiConverterByteArray.INSTANCE.read(buf);
    }

    @Override
    public void write(byte[] value, ByteBuffer buf) {
        if (value == null) {
            // Null ends here with the tag alone.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterByteArray.INSTANCE.write(value, buf);
    }
}
