/*
 * Converts a ListFlow record to and from a byte buffer as five fields: a prefix string, a list of
 * token strings, a separator string, a comma string and a trailing list of strings. Single strings
 * and lists alternate, so read must follow write's order exactly, or a string's bytes would be
 * decoded as a sequence. allocationSize_I7RO_PI sums the encoded size of each field. The lift and
 * lower overrides defer to FfiConverterRustBuffer's defaults.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListFlow implements FfiConverterRustBuffer<ListFlow> {
    public static final int $stable = 0;

    public static final FfiConverterTypeListFlow INSTANCE = new FfiConverterTypeListFlow();

    private FfiConverterTypeListFlow() {
    }

    @Override
    public long allocationSize_I7RO_PI(ListFlow value) {
        // Single strings and string lists are sized by different converters. Even with every field
        // empty, the total is the sum of five per-field encoding sizes rather than zero.
        return ((((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPrefix()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getTokens())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSeparator())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getComma())) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getMore()));
    }

    @Override
    public ListFlow liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ListFlow read(ByteBuffer buf) {
        // The single-string reads sit at positions one, three and four, mirroring the order of the
        // writes.
        return new ListFlow(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    public void write(ListFlow value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getPrefix(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getTokens(), buf);
        FfiConverterString.INSTANCE.write(value.getSeparator(), buf);
        FfiConverterString.INSTANCE.write(value.getComma(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getMore(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListFlow value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ListFlow lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListFlow value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
