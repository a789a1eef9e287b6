/*
 * Packs a YoAttest record as a platform byte followed by two byte arrays, payload then challenge,
 * and unpacks it in the same order. allocationSize adds the three field sizes. read builds the
 * record from consecutive reads of buf, and write emits the fields in matching order. The
 * remaining lift and lower methods take the interface defaults, which rely on these three.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoAttest implements FfiConverterRustBuffer<uniffi.yo.YoAttest> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeYoAttest INSTANCE = new uniffi.yo.FfiConverterTypeYoAttest();
    
    private FfiConverterTypeYoAttest() {
        super();
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.YoAttest value) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // The sum of the UByte size and the encoded sizes of both arrays, so it grows with the
        // arrays' contents.
        return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getPlatform_w2LRezQ())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getPayload())
                + byteArrayConverter.allocationSize_I7RO_PI(value.getChallenge());
    }
    
    @Override
    public uniffi.yo.YoAttest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.YoAttest read(ByteBuffer buf) {
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // Left-to-right evaluation means the first array read is payload and the second is
        // challenge, matching write.
        return new uniffi.yo.YoAttest(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                byteArrayConverter.read(buf), byteArrayConverter.read(buf), null);
    }
    
    @Override
    public void write(uniffi.yo.YoAttest value, ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getPlatform_w2LRezQ(), buf);
        FfiConverterByteArray byteArrayConverter = FfiConverterByteArray.INSTANCE;
        // payload and challenge use the same converter, so swapping these two lines would go
        // unnoticed until the other side decoded the fields.
        byteArrayConverter.write(value.getPayload(), buf);
        byteArrayConverter.write(value.getChallenge(), buf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.YoAttest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.YoAttest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(uniffi.yo.YoAttest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
