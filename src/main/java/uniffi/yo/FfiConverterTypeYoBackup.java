/*
 * Encodes a YoBackup record as six byte arrays in a fixed order (byPasskey, byCode, sealed,
 * locator, authPasskey, authCode) and decodes it the same way. All six fields use one byte array
 * converter, so only the position of each call tells the fields apart in the buffer.
 * allocationSize adds the six sizes for buffer sizing. The RustBuffer-level methods come from the
 * interface defaults built on read and write.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoBackup implements FfiConverterRustBuffer<uniffi.yo.YoBackup> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeYoBackup INSTANCE = new uniffi.yo.FfiConverterTypeYoBackup();
    
    private FfiConverterTypeYoBackup() {
        super();
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.YoBackup value) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // Each array contributes its own encoded size, so the total depends on the contents of all
        // six.
        return byteArrayConverter.allocationSize_I7RO_PI(value.getByPasskey())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getByCode())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getSealed())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getLocator())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getAuthPasskey())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getAuthCode());
    }
    
    @Override
    public uniffi.yo.YoBackup liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.YoBackup read(ByteBuffer buf) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // The six reads run left to right, so the nth read fills the nth constructor parameter;
        // this order must follow write below.
        return new uniffi.yo.YoBackup(byteArrayConverter.read(buf), byteArrayConverter.read(buf),
                byteArrayConverter.read(buf), byteArrayConverter.read(buf),
                byteArrayConverter.read(buf), byteArrayConverter.read(buf));
    }
    
    @Override
    public void write(uniffi.yo.YoBackup value, ByteBuffer buf) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // Since every field has the same type, a reordering here compiles and runs but exchanges
        // fields such as sealed and locator on the decoding side.
        byteArrayConverter.write(value.getByPasskey(), buf);
        byteArrayConverter.write(value.getByCode(), buf);
        byteArrayConverter.write(value.getSealed(), buf);
        byteArrayConverter.write(value.getLocator(), buf);
        byteArrayConverter.write(value.getAuthPasskey(), buf);
        byteArrayConverter.write(value.getAuthCode(), buf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.YoBackup value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.YoBackup lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(uniffi.yo.YoBackup value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
