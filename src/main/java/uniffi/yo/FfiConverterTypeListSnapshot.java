/*
 * Converts a ListSnapshot to and from RustBuffer bytes. A snapshot has six fields: an optional
 * banner, an optional deletion, a list of committed-delete strings, a sequence of ListRow values,
 * an optional locked row and an optional next tick. Each field goes to its own optional or
 * sequence converter. write and read share one field order. allocationSize_I7RO_PI adds the same
 * six sizes in reverse order, which gives the same sum. The converter holds no state and is used
 * through its single INSTANCE.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeListSnapshot implements FfiConverterRustBuffer<ListSnapshot> {

    public static final FfiConverterTypeListSnapshot INSTANCE = new FfiConverterTypeListSnapshot();

    public static final int $stable = 0;

    private FfiConverterTypeListSnapshot() {
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public ListSnapshot lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.yo.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(ListSnapshot listSnapshot) {
        return FfiConverterRustBuffer.super.lower(listSnapshot);
    }

    @Override // uniffi.yo.FfiConverter
    public ListSnapshot liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.yo.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ListSnapshot listSnapshot) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(listSnapshot);
    }

    @Override
    public long allocationSize_I7RO_PI(ListSnapshot listSnapshot) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        FfiConverterOptionalTypeListDeletion ffiConverterOptionalTypeListDeletion = FfiConverterOptionalTypeListDeletion.INSTANCE;
        FfiConverterSequenceString ffiConverterSequenceString = FfiConverterSequenceString.INSTANCE;
        FfiConverterSequenceTypeListRow ffiConverterSequenceTypeListRow = FfiConverterSequenceTypeListRow.INSTANCE;
        FfiConverterOptionalULong ffiConverterOptionalULong = FfiConverterOptionalULong.INSTANCE;
        return ffiConverterOptionalULong.allocationSize_I7RO_PI(listSnapshot.getNextTick_6VbMDqA()) + ffiConverterOptionalString.allocationSize_I7RO_PI(listSnapshot.getLockedRow()) + ffiConverterSequenceTypeListRow.allocationSize_I7RO_PI(listSnapshot.getRows()) + ffiConverterSequenceString.allocationSize_I7RO_PI(listSnapshot.getCommittedDeletes()) + ffiConverterOptionalTypeListDeletion.allocationSize_I7RO_PI(listSnapshot.getDeletion()) + ffiConverterOptionalString.allocationSize_I7RO_PI(listSnapshot.getBanner());
    }

    @Override
    public void write(ListSnapshot listSnapshot, ByteBuffer byteBuffer) {
        // The fields are written in the order banner, deletion, committedDeletes, rows, lockedRow,
        // nextTick. read depends on this exact order to find where each field starts.
        FfiConverterOptionalString.INSTANCE.write(listSnapshot.getBanner(), byteBuffer);
        FfiConverterOptionalTypeListDeletion.INSTANCE.write(listSnapshot.getDeletion(), byteBuffer);
        FfiConverterSequenceString.INSTANCE.write(listSnapshot.getCommittedDeletes(), byteBuffer);
        // Every row is encoded through the row sequence converter, so the size of this part grows
        // with the number of rows and their contents.
        FfiConverterSequenceTypeListRow.INSTANCE.write(listSnapshot.getRows(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(listSnapshot.getLockedRow(), byteBuffer);
        FfiConverterOptionalULong ffiConverterOptionalULong = FfiConverterOptionalULong.INSTANCE;
        ffiConverterOptionalULong.write(listSnapshot.getNextTick_6VbMDqA(), byteBuffer);
    }

    @Override
    public ListSnapshot read(ByteBuffer byteBuffer) {
        return new ListSnapshot(FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeListDeletion.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeListRow.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), null);
    }
}
