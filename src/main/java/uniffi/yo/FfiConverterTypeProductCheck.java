/*
 * Converts the ProductCheck enum to an int tag equal to its ordinal plus one, and back again. It
 * uses the same scheme and the same bad-tag handling as the ProductActivityPlace converter.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeProductCheck implements FfiConverterRustBuffer<ProductCheck> {

    public static final FfiConverterTypeProductCheck INSTANCE = new FfiConverterTypeProductCheck();

    public static final int $stable = 0;

    private FfiConverterTypeProductCheck() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public ProductCheck lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ProductCheck productCheck) {
        return FfiConverterRustBuffer.super.lower(productCheck);
    }

    @Override // uniffi.yo.FfiConverter
    public ProductCheck liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ProductCheck productCheck) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(productCheck);
    }

    @Override
    public ProductCheck read(ByteBuffer byteBuffer) {
        try {
            // Subtracting one turns tag 1 into the first constant. A tag of 0, or any tag above
            // the constant count, falls outside the array and goes to the catch.
            return ProductCheck.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The problem is reported with the exception attached and null is returned, so an
            // unknown tag produces null instead of an exception.
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(ProductCheck productCheck, ByteBuffer byteBuffer) {
        // The ordinal follows declaration order, so the tag for a constant changes if the
        // constants are reordered.
        byteBuffer.putInt(productCheck.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductCheck productCheck) {
        // The encoded value is always just the 4-byte int tag.
        return 4L;
    }
}
