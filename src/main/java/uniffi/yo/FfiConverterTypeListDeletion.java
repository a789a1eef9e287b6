/*
 * Serializes a ListDeletion record as two strings, an id and a name, followed by an unsigned long
 * deadline. The same FfiConverterString instance handles both strings. Size, write and read all
 * follow the id, name, deadline order and differ only in which converter method each step calls.
 * Lifting from and lowering into buffers are left to FfiConverterRustBuffer's defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListDeletion implements FfiConverterRustBuffer<ListDeletion> {
    public static final int $stable = 0;

    public static final FfiConverterTypeListDeletion INSTANCE = new FfiConverterTypeListDeletion();

    private FfiConverterTypeListDeletion() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListDeletion value) {
        // Both string fields go through this one converter, and their sizes are computed
        // separately and then added.
        FfiConverterString obj = FfiConverterString.INSTANCE;
        return ((obj.allocationSize_I7RO_PI(value.getId()) + obj.allocationSize_I7RO_PI(value.getName())) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getDeadline_s_VKNKU()));
    }

    @Override
    public ListDeletion liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListDeletion read(ByteBuffer buf) {
        // The first string read becomes the id and the second the name, matching write. The
        // trailing null is passed as the fourth constructor argument and is not read from the
        // buffer.
        return new ListDeletion(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public void write(ListDeletion value, ByteBuffer buf) {
        FfiConverterString obj = FfiConverterString.INSTANCE;
        obj.write(value.getId(), buf);
        obj.write(value.getName(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getDeadline_s_VKNKU(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListDeletion value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListDeletion lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListDeletion value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
