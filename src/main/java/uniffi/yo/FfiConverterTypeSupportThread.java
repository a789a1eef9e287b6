/*
 * Encodes a SupportThread as its list of messages followed by an unread count, and decodes it in
 * the same order. The message list goes through the sequence converter for SupportMessage, and the
 * count goes through the UInt converter. allocationSize adds those two sizes. lift, lower and the
 * RustBuffer methods fall back to interface defaults built on read and write.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSupportThread implements FfiConverterRustBuffer<uniffi.yo.SupportThread> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeSupportThread INSTANCE = new uniffi.yo.FfiConverterTypeSupportThread();
    
    private FfiConverterTypeSupportThread() {
        super();
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.SupportThread value) {
        // The size of the whole message list plus that of the unread count, in the order write
        // uses.
        return FfiConverterSequenceTypeSupportMessage.INSTANCE.allocationSize_I7RO_PI(value.getMessages())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getUnread_pVg5ArA());
    }
    
    @Override
    public uniffi.yo.SupportThread liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.SupportThread read(ByteBuffer buf) {
        // Messages are read first because write puts them first; reading the count first would
        // shift every later byte.
        return new uniffi.yo.SupportThread(FfiConverterSequenceTypeSupportMessage.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }
    
    @Override
    public void write(uniffi.yo.SupportThread value, ByteBuffer buf) {
        FfiConverterSequenceTypeSupportMessage.INSTANCE.write(value.getMessages(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getUnread_pVg5ArA(), buf);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.SupportThread value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.SupportThread lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }
    
    @Override
    public RustBuffer.ByValue lower(uniffi.yo.SupportThread value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
