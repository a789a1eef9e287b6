/*
 * Moves a ProductHealth record to and from the buffer as twelve fields: optional booleans,
 * optional unsigned ints, plain booleans, an optional SecurityStatus and one plain unsigned int.
 * Optional fields go through the FfiConverterOptional converters, which receive the getter values
 * directly, while plain fields use the base converters. read, write and allocationSize visit the
 * fields in one fixed order, so adding or moving a field means editing all three together.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductHealth implements FfiConverterRustBuffer<ProductHealth> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductHealth INSTANCE = new FfiConverterTypeProductHealth();

    private FfiConverterTypeProductHealth() {
    }

    @Override
    public ProductHealth read(ByteBuffer buf) {
        // Arguments are read left to right. The optional, plain and status converters are
        // interleaved in exactly the order write uses, so the wrong converter at one position
        // would shift every later field.
        return new ProductHealth(FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeSecurityStatus.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductHealth value) {
        // Sums the size of every field, optional or not, through the same converter write uses for
        // it, in the order write uses.
        return FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getReachable()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getMilliseconds_0hXNFcg()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAccepted()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getNotificationsAllowed()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPushRegistered()) + FfiConverterOptionalTypeSecurityStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getEncryptedContacts_0hXNFcg()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getContacts_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBackupAvailable()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBackupSaved()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getStorageKnown()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAnswered());
    }

    @Override
    public void write(ProductHealth value, ByteBuffer buf) {
        FfiConverterOptionalBoolean.INSTANCE.write(value.getReachable(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getMilliseconds_0hXNFcg(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getAccepted(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getNotificationsAllowed(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPushRegistered(), buf);
        FfiConverterOptionalTypeSecurityStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getEncryptedContacts_0hXNFcg(), buf);
        // contacts is the only non-optional unsigned int in this record, so it uses write_qim9Vi0
        // instead of the optional converter's write.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getContacts_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getBackupAvailable(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getBackupSaved(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getStorageKnown(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAnswered(), buf);
    }
}
