/*
 * Serialises SupportMessage records field by field into a byte buffer for the foreign-function
 * boundary and reads them back. The layout is id, fromTeam, text, createdAt and readAt, each
 * written by the converter for its type. allocationSize sums the same five sizes so a buffer can
 * be sized before write runs. allocationSize, read and write must list the fields in one order,
 * and the RustBuffer-level methods use the interface defaults built on them.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSupportMessage implements FfiConverterRustBuffer<uniffi.yo.SupportMessage> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeSupportMessage INSTANCE = new uniffi.yo.FfiConverterTypeSupportMessage();
    
    private FfiConverterTypeSupportMessage() {
        super();
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.SupportMessage value) {
        FfiConverterULong uLongConverter = FfiConverterULong.INSTANCE;
        // For example, if each ULong takes 8 bytes, the boolean 1, and a string 4 plus its UTF-8
        // bytes, then text "hi" gives 8 + 1 + 6 + 8 + 8 = 31 bytes.
        return uLongConverter.allocationSize_PUiSbYQ(value.getId_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getFromTeam())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getText())
                + uLongConverter.allocationSize_PUiSbYQ(value.getCreatedAt_s_VKNKU())
                + uLongConverter.allocationSize_PUiSbYQ(value.getReadAt_s_VKNKU());
    }
    
    @Override
    public uniffi.yo.SupportMessage liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.SupportMessage read(ByteBuffer buf) {
        FfiConverterULong uLongConverter = FfiConverterULong.INSTANCE;
        // Java evaluates these arguments left to right, so the constructor's parameter order is
        // also the order in which fields are read from buf.
        return new uniffi.yo.SupportMessage(uLongConverter.read_I7RO_PI(buf),
                FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
                uLongConverter.read_I7RO_PI(buf), uLongConverter.read_I7RO_PI(buf), null);
    }
    
    @Override
    public void write(uniffi.yo.SupportMessage value, ByteBuffer buf) {
        FfiConverterULong uLongConverter = FfiConverterULong.INSTANCE;
        // The three ULong fields share one converter, so swapping any two of these writes would
        // not fail but would exchange their values on the other side.
        uLongConverter.write_4PLdz1A(value.getId_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFromTeam(), buf);
        FfiConverterString.INSTANCE.write(value.getText(), buf);
        uLongConverter.write_4PLdz1A(value.getCreatedAt_s_VKNKU(), buf);
        uLongConverter.write_4PLdz1A(value.getReadAt_s_VKNKU(), buf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.SupportMessage value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.SupportMessage lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(uniffi.yo.SupportMessage value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
