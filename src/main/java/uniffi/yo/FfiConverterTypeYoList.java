/*
 * Passes a YoList across the boundary as a 64-bit handle instead of its contents: lower takes a
 * cloned handle, lift wraps a handle in a new YoList, and write and read store that handle as one
 * long.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class FfiConverterTypeYoList implements FfiConverter<YoList, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoList INSTANCE = new FfiConverterTypeYoList();
    private FfiConverterTypeYoList() {
    }

    @Override
    public Long lower(YoList value) {
        Objects.requireNonNull(value, "value");
        return value.uniffiCloneHandle();
    }

    @Override
    public long allocationSize_I7RO_PI(YoList value) {
        Objects.requireNonNull(value, "value");
        // A handle is always one long, so the size is 8 bytes whatever the value.
        return (long) 8;
    }

    public void write(YoList value, ByteBuffer buf) {
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(buf, "buf");
        buf.putLong(lower(value).longValue());
    }

    public YoList read(ByteBuffer buf) {
        Objects.requireNonNull(buf, "buf");
        return lift(buf.getLong());
    }

    @Override
    public YoList lift(Long value) {
        long list = value.longValue();
        return new YoList(UniffiWithHandle.INSTANCE, list);
    }
}
