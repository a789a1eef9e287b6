/*
 * Converts a ListRow to and from the flat byte layout carried in a RustBuffer, and holds no state,
 * so one shared instance serves every call. Each of the eighteen fields is handed to the converter
 * for its type: strings, booleans, unsigned ints, optional unsigned longs, the sender sequence and
 * the nested line. Encoding takes two passes: allocationSize_I7RO_PI totals the bytes needed so a
 * buffer can be sized, then write appends the fields. read consumes them in exactly the order
 * write emits them, so those two methods must always change together.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListRow implements FfiConverterRustBuffer<ListRow> {

    /**
     * Sole instance, since the constructor is private and the class has no fields of its own.
     */
    public static final FfiConverterTypeListRow INSTANCE = new FfiConverterTypeListRow();

    public static final int $stable = 0;

    private FfiConverterTypeListRow() {
    }

    /**
     * These four boundary methods only forward to the FfiConverterRustBuffer defaults; the
     * type-specific work is in allocationSize_I7RO_PI, write and read.
     */
    @Override // uniffi.yo.FfiConverterRustBuffer
    public ListRow lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ListRow listRow) {
        return FfiConverterRustBuffer.super.lower(listRow);
    }

    @Override // uniffi.yo.FfiConverter
    public ListRow liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ListRow listRow) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(listRow);
    }

    @Override
    public long allocationSize_I7RO_PI(ListRow listRow) {
        FfiConverterOptionalULong ffiConverterOptionalULong = FfiConverterOptionalULong.INSTANCE;
        return ffiConverterOptionalULong.allocationSize_I7RO_PI(listRow.getNoticeDeadline_6VbMDqA()) + FfiConverterSequenceTypeListSender.INSTANCE.allocationSize_I7RO_PI(listRow.getSenders()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(listRow.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(listRow.getTitle()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(listRow.getCount_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(listRow.getRequest()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(listRow.getSending()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(listRow.getUnsent()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(listRow.getUndoDeadline_6VbMDqA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(listRow.getYoTitle()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(listRow.getYoCount_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(listRow.getYoTotal_pVg5ArA()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(listRow.getYoToken()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(listRow.getFadeElapsed_6VbMDqA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(listRow.getClockRunning()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(listRow.getMediaSign()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(listRow.getMarkCount_pVg5ArA()) + FfiConverterTypeListLine.INSTANCE.allocationSize_I7RO_PI(listRow.getLine());
    }

    @Override
    public void write(ListRow listRow, ByteBuffer byteBuffer) {
        FfiConverterOptionalULong ffiConverterOptionalULong = FfiConverterOptionalULong.INSTANCE;
        // The three optional unsigned-long fields (both deadlines and fade elapsed) go through the
        // optional converter, so each of them may be absent.
        ffiConverterOptionalULong.write(listRow.getNoticeDeadline_6VbMDqA(), byteBuffer);
        // The sender list and the line are written by their own converters, which decide their
        // inner layout.
        FfiConverterSequenceTypeListSender.INSTANCE.write(listRow.getSenders(), byteBuffer);
        FfiConverterString.INSTANCE.write(listRow.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(listRow.getTitle(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(listRow.getCount_pVg5ArA(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(listRow.getRequest(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(listRow.getSending(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(listRow.getUnsent(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(listRow.getUndoDeadline_6VbMDqA(), byteBuffer);
        FfiConverterString.INSTANCE.write(listRow.getYoTitle(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(listRow.getYoCount_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(listRow.getYoTotal_pVg5ArA(), byteBuffer);
        FfiConverterString.INSTANCE.write(listRow.getYoToken(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(listRow.getFadeElapsed_6VbMDqA(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(listRow.getClockRunning(), byteBuffer);
        FfiConverterString.INSTANCE.write(listRow.getMediaSign(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(listRow.getMarkCount_pVg5ArA(), byteBuffer);
        FfiConverterTypeListLine.INSTANCE.write(listRow.getLine(), byteBuffer);
    }

    @Override
    public ListRow read(ByteBuffer byteBuffer) {
        return new ListRow(FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeListSender.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterTypeListLine.INSTANCE.read(byteBuffer), null);
    }
}
