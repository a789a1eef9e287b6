/*
 * Converts lists of ListRow to and from the RustBuffer layout of a four-byte count followed by
 * each row, with every per-row step handled by FfiConverterTypeListRow. allocationSize gives the
 * byte total, write emits rows in iteration order after SequenceWriting.start, and read rebuilds
 * them in that same order from the buffer's current position.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.LongBoxing;
import unnamed.SequenceWriting;
import unnamed.Sums;

public final class FfiConverterSequenceTypeListRow implements FfiConverterRustBuffer<List<ListRow>> {
    public static final int $stable = 0;
    /**
     * Single stateless instance; the private constructor allows no other.
     */
    public static final FfiConverterSequenceTypeListRow INSTANCE = new FfiConverterSequenceTypeListRow();

    private FfiConverterSequenceTypeListRow() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<ListRow> value) {
        // For rows of 8, 8 and 16 bytes the result is 32 + 4 = 36.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (ListRow it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeListRow.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<ListRow> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ListRow> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ListRow> read(ByteBuffer buf) {
        // getInt consumes four bytes and moves buf to the first row.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            // Rows are appended in buffer order, so the list matches the writer's order.
            list.add(FfiConverterTypeListRow.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<ListRow> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ListRow> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<ListRow> vector, ByteBuffer buf) {
        // The iterator returned here drives the loop, and each row is written at buf's current
        // position.
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            ListRow listRow = (ListRow) checkedItems.next();
            FfiConverterTypeListRow.INSTANCE.write(listRow, buf);
        }
    }
}
