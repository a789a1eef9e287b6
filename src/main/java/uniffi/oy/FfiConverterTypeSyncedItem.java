/*
 * Serializes a SyncedItem as its eleven fields back to back in declaration order, each through its
 * own converter: a string, two byte arrays, a boolean, then the nullable fields through the
 * optional converters. allocationSize_I7RO_PI, read and write must list the fields in the same
 * order, and that order must match the native side's layout, or every later field is taken from
 * the wrong offset. The lift, lower and RustBuffer overrides pass straight to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.oy;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncedItem implements FfiConverterRustBuffer<uniffi.oy.SyncedItem> {
    public static final int $stable = 0;
    public static final uniffi.oy.FfiConverterTypeSyncedItem INSTANCE = new uniffi.oy.FfiConverterTypeSyncedItem();
    
    private FfiConverterTypeSyncedItem() {
        super();
    }
    
    /**
     * Sums each field's estimate. For username "ann", a 16-byte userId and a 32-byte accountKey,
     * the first three terms are 4 + 9, 4 + 16 and 4 + 32, so 69 bytes before the rest. The string
     * term is 13 though "ann" is written in 4 + 3 = 7 bytes, so the capacity can exceed what write
     * uses.
     */
    @Override
    public long allocationSize_I7RO_PI(uniffi.oy.SyncedItem value) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        FfiConverterOptionalBoolean optionalBooleanConverter = FfiConverterOptionalBoolean.INSTANCE;
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getUserId())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getAccountKey())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getByPasskey())
                + optionalBooleanConverter.allocationSize_I7RO_PI(value.getByCode())
                + optionalBooleanConverter.allocationSize_I7RO_PI(value.getCodeAuth())
                + optionalBooleanConverter.allocationSize_I7RO_PI(value.getPasskeyAuth())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRecoveryKey())
                + optionalBooleanConverter.allocationSize_I7RO_PI(value.getSignedOut())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getVersion())
                + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getLegacySeed());
    }
    
    @Override
    public uniffi.oy.SyncedItem liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
    
    /**
     * Java evaluates constructor arguments left to right, so the reads happen in field order. The
     * shared byte-array and optional-boolean converters serve several fields, because each read
     * only advances buf.
     */
    @Override
    public uniffi.oy.SyncedItem read(ByteBuffer buf) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        FfiConverterOptionalBoolean optionalBooleanConverter = FfiConverterOptionalBoolean.INSTANCE;
        return new uniffi.oy.SyncedItem(FfiConverterString.INSTANCE.read(buf),
                byteArrayConverter.read(buf), byteArrayConverter.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf), optionalBooleanConverter.read(buf),
                optionalBooleanConverter.read(buf), optionalBooleanConverter.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                optionalBooleanConverter.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf),
                FfiConverterOptionalByteArray.INSTANCE.read(buf));
    }
    
    /**
     * Write order mirrors read exactly; moving one line here without moving its read shifts every
     * field after it.
     */
    @Override
    public void write(uniffi.oy.SyncedItem value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        byteArrayConverter.write(value.getUserId(), buf);
        byteArrayConverter.write(value.getAccountKey(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getByPasskey(), buf);
        FfiConverterOptionalBoolean optionalBooleanConverter = FfiConverterOptionalBoolean.INSTANCE;
        optionalBooleanConverter.write(value.getByCode(), buf);
        optionalBooleanConverter.write(value.getCodeAuth(), buf);
        optionalBooleanConverter.write(value.getPasskeyAuth(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRecoveryKey(), buf);
        optionalBooleanConverter.write(value.getSignedOut(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getVersion(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getLegacySeed(), buf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.oy.SyncedItem value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.oy.SyncedItem lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(uniffi.oy.SyncedItem value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
