/*
 * Passes an i64 unchanged across the native boundary, and reads or writes it as eight big-endian
 * bytes in a buffer. The boxed overrides unbox and call the primitive ones, so a null Long throws
 * there.
 */
package uniffi.oy;

import java.nio.ByteBuffer;

/**
 * An i64, eight bytes big-endian.
 */
public final class FfiConverterLong implements FfiConverter<Long, Long> {
    public static final FfiConverterLong INSTANCE = new FfiConverterLong();

    private FfiConverterLong() {
    }

    public long lift(long value) {
        return value;
    }

    public long lower(long value) {
        return value;
    }

    @Override
    public Long lift(Long value) {
        return lift((long) value);
    }

    @Override
    public Long lower(Long value) {
        return lower((long) value);
    }

    @Override
    public Long read(ByteBuffer buf) {
        return buf.getLong();
    }

    /**
     * Always eight bytes whatever the value, the same as the boxed overload.
     */
    public long allocationSize_I7RO_PI_2(long value) {
        return 8L;
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        return 8L;
    }

    public void write(long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        write((long) value, buf);
    }
}
