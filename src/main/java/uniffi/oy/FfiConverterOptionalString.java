/*
 * Serialises a nullable String behind a presence tag, as SyncedItem's recoveryKey uses. The size
 * is an upper bound, since the inner estimate reserves three bytes per char: a 5-char string
 * reserves 1 + 4 + 15 = 20 bytes.
 */
package uniffi.oy;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterString writes.
 */
public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        return value == null ? 1L : 1L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public String read(ByteBuffer buf) {
        return buf.get() == 0 ? null : FfiConverterString.INSTANCE.read(buf);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        // Only present values reach the inner write, which adds the UTF-8 byte-length prefix.
        buf.put((byte) 1);
        FfiConverterString.INSTANCE.write(value, buf);
    }
}
