/*
 * Serializes a LegacyIdentity record to and from a byte buffer as three fields in a fixed order: a
 * byte array from getSecret, a boolean from getEd25519 and an optional byte array from
 * getStorageKey. The size, read and write methods must agree on that order, because read rebuilds
 * the record purely by position. The lift and lower methods hand off to FfiConverterRustBuffer's
 * default implementations unchanged.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLegacyIdentity implements FfiConverterRustBuffer<LegacyIdentity> {
    public static final int $stable = 0;

    /**
     * The single shared converter; the private constructor keeps it the only instance.
     */
    public static final FfiConverterTypeLegacyIdentity INSTANCE = new FfiConverterTypeLegacyIdentity();

    private FfiConverterTypeLegacyIdentity() {
    }

    @Override
    public long allocationSize_I7RO_PI(LegacyIdentity value) {
        return ((FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSecret()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getEd25519())) + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getStorageKey()));
    }

    @Override
    public LegacyIdentity liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public LegacyIdentity read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read consumes the buffer in
        // the same order that write produced it.
        return new LegacyIdentity(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalByteArray.INSTANCE.read(buf));
    }

    @Override
    public void write(LegacyIdentity value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getSecret(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEd25519(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getStorageKey(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LegacyIdentity value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LegacyIdentity lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LegacyIdentity value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
