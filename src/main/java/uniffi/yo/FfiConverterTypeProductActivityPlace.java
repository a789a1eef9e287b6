/*
 * Maps the ProductActivityPlace enum to a single int tag equal to the constant's ordinal plus one,
 * and back again. Tags are therefore tied to declaration order: inserting or reordering constants
 * changes the tag of every constant after that point.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeProductActivityPlace implements FfiConverterRustBuffer<ProductActivityPlace> {

    public static final FfiConverterTypeProductActivityPlace INSTANCE = new FfiConverterTypeProductActivityPlace();

    public static final int $stable = 0;

    private FfiConverterTypeProductActivityPlace() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public ProductActivityPlace lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ProductActivityPlace productActivityPlace) {
        return FfiConverterRustBuffer.super.lower(productActivityPlace);
    }

    @Override // uniffi.yo.FfiConverter
    public ProductActivityPlace liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ProductActivityPlace productActivityPlace) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(productActivityPlace);
    }

    @Override
    public ProductActivityPlace read(ByteBuffer byteBuffer) {
        try {
            // Tag 1 becomes values()[0] and tag 3 becomes values()[2]. A tag of 0 gives index -1,
            // and a tag above the constant count indexes past the end; both throw
            // ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException catch handles.
            return ProductActivityPlace.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The bad tag is reported with its exception and null is returned, so the caller sees
            // null rather than an exception.
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(ProductActivityPlace productActivityPlace, ByteBuffer byteBuffer) {
        // Adding one leaves tag 0 unused; read undoes the shift by subtracting one.
        byteBuffer.putInt(productActivityPlace.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductActivityPlace productActivityPlace) {
        // Each constant is encoded as its int tag alone, so every value needs the same 4 bytes.
        return 4L;
    }
}
