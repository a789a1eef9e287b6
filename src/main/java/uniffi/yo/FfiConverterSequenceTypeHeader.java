/*
 * Encodes and decodes lists of Header values for the RustBuffer boundary: a four-byte count
 * followed by each Header's bytes as FfiConverterTypeHeader writes them. read consumes from the
 * buffer's current position, so the caller must leave it at the count. write calls
 * SequenceWriting.start on the list and buffer first and then emits elements in the order that
 * iterator gives them.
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

public final class FfiConverterSequenceTypeHeader implements FfiConverterRustBuffer<List<Header>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeHeader INSTANCE = new FfiConverterSequenceTypeHeader();

    private FfiConverterSequenceTypeHeader() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<Header> value) {
        // The list is presized from the input's size, and each Header's own size is boxed and
        // summed, so three headers of 12 bytes each give 36 + 4 = 40.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (Header it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeHeader.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<Header> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<Header> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<Header> read(ByteBuffer buf) {
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        // i is incremented before each element is read, so the loop runs exactly count times, and
        // each pass advances buf past one Header.
        int i = 0;
        while (i < charsRead) {
            i++;
            list.add(FfiConverterTypeHeader.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<Header> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Header> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<Header> vector, ByteBuffer buf) {
        // Elements land in buf in iterator order, which is the order read rebuilds them in.
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            Header header = (Header) checkedItems.next();
            FfiConverterTypeHeader.INSTANCE.write(header, buf);
        }
    }
}
