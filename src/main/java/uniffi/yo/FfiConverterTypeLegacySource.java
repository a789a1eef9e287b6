/*
 * Encodes a LegacySource record as four fields in this order: a string path, an unsigned byte
 * format, a sequence of byte arrays for keys and a boolean keys-unavailable flag. The size, write
 * and read methods walk the same four fields with the same converters, so the byte layout is
 * defined only by their shared order. Lifting and lowering use FfiConverterRustBuffer's default
 * methods unchanged.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLegacySource implements FfiConverterRustBuffer<LegacySource> {
    public static final int $stable = 0;

    public static final FfiConverterTypeLegacySource INSTANCE = new FfiConverterTypeLegacySource();

    private FfiConverterTypeLegacySource() {
    }

    @Override
    public long allocationSize_I7RO_PI(LegacySource value) {
        // The total size is the sum of the four field encodings, and each field's converter
        // decides its own width.
        return (((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPath()) + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getFormat_w2LRezQ())) + FfiConverterSequenceByteArray.INSTANCE.allocationSize_I7RO_PI(value.getKeys())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getKeysUnavailable()));
    }

    @Override
    public LegacySource liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LegacySource read(ByteBuffer buf) {
        // Only four values come from the buffer; the fifth constructor argument is passed as null
        // and is not part of the encoding.
        return new LegacySource(FfiConverterString.INSTANCE.read(buf), FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), FfiConverterSequenceByteArray.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public void write(LegacySource value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getPath(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getFormat_w2LRezQ(), buf);
        FfiConverterSequenceByteArray.INSTANCE.write(value.getKeys(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getKeysUnavailable(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacySource value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LegacySource lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LegacySource value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
