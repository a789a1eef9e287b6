/*
 * Encodes a possibly absent StateLock in a buffer as a presence tag, followed by the lock's own
 * encoding when there is one.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeStateLock writes.
 */
public final class FfiConverterOptionalTypeStateLock implements FfiConverterRustBuffer<StateLock> {
    public static final FfiConverterOptionalTypeStateLock INSTANCE = new FfiConverterOptionalTypeStateLock();

    private FfiConverterOptionalTypeStateLock() {
    }

    @Override
    public long allocationSize_I7RO_PI(StateLock value) {
        // Absent needs one byte; present needs one tag byte plus what the StateLock converter
        // reports.
        return value == null ? 1L : 1L + FfiConverterTypeStateLock.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public StateLock read(ByteBuffer buf) {
        // The tag byte is read before delegating, and any non-zero tag counts as present.
        return buf.get() == 0 ? null : FfiConverterTypeStateLock.INSTANCE.read(buf);
    }

    @Override
    public void write(StateLock value, ByteBuffer buf) {
        if (value == null) {
            // Null writes the lone tag byte.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeStateLock.INSTANCE.write(value, buf);
    }
}
