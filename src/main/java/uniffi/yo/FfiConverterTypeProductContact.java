/*
 * Converts a ProductContact record to and from a ByteBuffer by passing each of its eleven fields
 * (nine booleans, one unsigned int, then a final boolean) to the shared FfiConverterBoolean and
 * FfiConverterUInt singletons. write emits the fields in a fixed order, read takes them back in
 * that same order, and allocationSize adds up the size of each of the same fields. A change to the
 * field order or to the set of fields in one method must be made in all three.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductContact implements FfiConverterRustBuffer<ProductContact> {
    public static final int $stable = 0;
    /**
     * The one shared instance; the private constructor stops callers from creating others, and the
     * converter has no instance state.
     */
    public static final FfiConverterTypeProductContact INSTANCE = new FfiConverterTypeProductContact();

    private FfiConverterTypeProductContact() {
    }

    @Override
    public ProductContact read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read takes the next value
        // off buf in the same order write puts them there, with the unsigned sessions count at the
        // tenth position between two boolean runs.
        return new ProductContact(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductContact value) {
        // Sums the sizes field by field with the same converter write uses for each field, so the
        // total matches what write adds to buf for this value.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBlocked()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFriendGone()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getContactGone()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getUnconfirmed()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getOutdated()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getKeyChanged()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getVerified()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasUser()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getLoaded()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getSessions_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSessionsUnready());
    }

    @Override
    public void write(ProductContact value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getBlocked(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFriendGone(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getContactGone(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getUnconfirmed(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOutdated(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getKeyChanged(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getVerified(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasUser(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLoaded(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getSessions_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSessionsUnready(), buf);
    }
}
