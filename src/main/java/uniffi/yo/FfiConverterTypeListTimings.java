/*
 * Converts ListTimings, three unsigned-long durations (yo solid, yo fade and undo), to and from
 * RustBuffer bytes. All three go through the unsigned-long converter, one after another on the
 * same buffer. The encoded form is therefore three of that converter's values in a fixed order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListTimings implements FfiConverterRustBuffer<ListTimings> {

    public static final FfiConverterTypeListTimings INSTANCE = new FfiConverterTypeListTimings();

    public static final int $stable = 0;

    private FfiConverterTypeListTimings() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public ListTimings lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ListTimings listTimings) {
        return FfiConverterRustBuffer.super.lower(listTimings);
    }

    @Override // uniffi.yo.FfiConverter
    public ListTimings liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ListTimings listTimings) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(listTimings);
    }

    @Override
    public long allocationSize_I7RO_PI(ListTimings listTimings) {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        FfiConverterULong ffiConverterULong2 = FfiConverterULong.INSTANCE;
        FfiConverterULong ffiConverterULong3 = FfiConverterULong.INSTANCE;
        return ffiConverterULong.allocationSize_PUiSbYQ(listTimings.getYoSolidMs_s_VKNKU()) + ffiConverterULong2.allocationSize_PUiSbYQ(listTimings.getYoFadeMs_s_VKNKU()) + ffiConverterULong3.allocationSize_PUiSbYQ(listTimings.getUndoMs_s_VKNKU());
    }

    @Override
    public void write(ListTimings listTimings, ByteBuffer byteBuffer) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(listTimings.getYoSolidMs_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(listTimings.getYoFadeMs_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(listTimings.getUndoMs_s_VKNKU(), byteBuffer);
    }

    @Override
    public ListTimings read(ByteBuffer byteBuffer) {
        // Left-to-right argument evaluation makes the first read the solid duration, then fade,
        // then undo.
        return new ListTimings(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
    }
}
