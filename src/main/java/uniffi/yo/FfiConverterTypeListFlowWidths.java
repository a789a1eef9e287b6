/*
 * Converts a ListFlowWidths record to and from a byte buffer. Its five fields carry the same names
 * as ListFlow's but hold floats: a prefix float, a list of token floats, separator and comma
 * floats, and a trailing list of floats. Size, write and read each visit those fields in the same
 * order, so the buffer carries no field names and relies on position alone. The buffer-level lift
 * and lower calls defer to FfiConverterRustBuffer's default methods.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListFlowWidths implements FfiConverterRustBuffer<ListFlowWidths> {
    public static final int $stable = 0;

    public static final FfiConverterTypeListFlowWidths INSTANCE = new FfiConverterTypeListFlowWidths();

    private FfiConverterTypeListFlowWidths() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListFlowWidths value) {
        // Scalar floats are sized with allocationSize_I7RO_PI_2, while the two lists use the
        // sequence converter's allocationSize_I7RO_PI; the result is their sum.
        return ((((FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getPrefix()) + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(value.getTokens())) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getSeparator())) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getComma())) + FfiConverterSequenceFloat.INSTANCE.allocationSize_I7RO_PI(value.getMore()));
    }

    @Override
    public ListFlowWidths liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListFlowWidths read(ByteBuffer buf) {
        // Reads follow write's order: float, list, float, float, list.
        return new ListFlowWidths(FfiConverterFloat.INSTANCE.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterSequenceFloat.INSTANCE.read(buf));
    }

    @Override
    public void write(ListFlowWidths value, ByteBuffer buf) {
        FfiConverterFloat.INSTANCE.write(value.getPrefix(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getTokens(), buf);
        FfiConverterFloat.INSTANCE.write(value.getSeparator(), buf);
        FfiConverterFloat.INSTANCE.write(value.getComma(), buf);
        FfiConverterSequenceFloat.INSTANCE.write(value.getMore(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListFlowWidths value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListFlowWidths lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListFlowWidths value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
