/*
 * Encodes and decodes a ListSender, made of a user string, a name string and an unsigned count,
 * using the shared string and unsigned-int converters. write and read handle the three fields in
 * the order user, name, count. allocationSize_I7RO_PI sums their sizes so a buffer can be sized
 * before writing.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListSender implements FfiConverterRustBuffer<ListSender> {

    public static final FfiConverterTypeListSender INSTANCE = new FfiConverterTypeListSender();

    public static final int $stable = 0;

    private FfiConverterTypeListSender() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public ListSender lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ListSender listSender) {
        return FfiConverterRustBuffer.super.lower(listSender);
    }

    @Override // uniffi.yo.FfiConverter
    public ListSender liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ListSender listSender) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(listSender);
    }

    @Override
    public long allocationSize_I7RO_PI(ListSender listSender) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        FfiConverterString ffiConverterString2 = FfiConverterString.INSTANCE;
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        // The total is the user's string size, plus the name's string size, plus the unsigned-int
        // size of count. Because string sizes follow their content, two senders can need different
        // sizes.
        return ffiConverterString.allocationSize_I7RO_PI(listSender.getUser()) + ffiConverterString2.allocationSize_I7RO_PI(listSender.getName()) + ffiConverterUInt.allocationSize_j8A87jM(listSender.getCount_pVg5ArA());
    }

    @Override
    public void write(ListSender listSender, ByteBuffer byteBuffer) {
        // This order must stay identical to the reads in read; swapping user and name would decode
        // each into the other without any error, since both are strings.
        FfiConverterString.INSTANCE.write(listSender.getUser(), byteBuffer);
        FfiConverterString.INSTANCE.write(listSender.getName(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(listSender.getCount_pVg5ArA(), byteBuffer);
    }

    @Override
    public ListSender read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so these reads consume user, name and count in
        // the order write put them.
        return new ListSender(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), null);
    }
}
