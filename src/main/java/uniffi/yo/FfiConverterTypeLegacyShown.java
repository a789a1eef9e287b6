/*
 * Converts a LegacyShown record to and from a byte buffer by chaining per-field converters: a
 * string username, a byte-array user id, a boolean by-passkey flag and an optional boolean by-code
 * value. allocationSize_I7RO_PI adds the sizes of those four encodings. write emits them in that
 * order, and read consumes them in the same order, so all three methods must change together. The
 * remaining overrides pass through to FfiConverterRustBuffer's default methods.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLegacyShown implements FfiConverterRustBuffer<LegacyShown> {
    public static final int $stable = 0;

    public static final FfiConverterTypeLegacyShown INSTANCE = new FfiConverterTypeLegacyShown();

    private FfiConverterTypeLegacyShown() {
    }

    @Override
    public long allocationSize_I7RO_PI(LegacyShown value) {
        return (((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getUserId())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getByPasskey())) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getByCode()));
    }

    @Override
    public LegacyShown liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LegacyShown read(ByteBuffer buf) {
        // Arguments are read left to right, matching write; swapping two reads would misread the
        // bytes of that field and every field after it.
        return new LegacyShown(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(LegacyShown value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getUserId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getByPasskey(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getByCode(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacyShown value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LegacyShown lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LegacyShown value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
