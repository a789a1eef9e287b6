/*
 * Serializes and deserializes lists of ListFriend values in the RustBuffer layout of a four-byte
 * count and then each element as FfiConverterTypeListFriend encodes it. The size computed by
 * allocationSize covers exactly the count plus the per-element sizes. read must see the buffer at
 * the count, and it returns elements in the order write emitted them.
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

public final class FfiConverterSequenceTypeListFriend implements FfiConverterRustBuffer<List<ListFriend>> {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final FfiConverterSequenceTypeListFriend INSTANCE = new FfiConverterSequenceTypeListFriend();

    private FfiConverterSequenceTypeListFriend() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<ListFriend> value) {
        // One ListFriend of 20 bytes gives 20 + 4 = 24; the boxed sizes are summed as longs.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (ListFriend it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeListFriend.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<ListFriend> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ListFriend> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ListFriend> read(ByteBuffer buf) {
        int charsRead = buf.getInt();
        // The backing array is sized to the declared count before any element is read.
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            // Each call reads one whole ListFriend and leaves buf just past it, ready for the
            // next.
            list.add(FfiConverterTypeListFriend.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<ListFriend> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ListFriend> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<ListFriend> vector, ByteBuffer buf) {
        // Each element is written straight after the previous one, with no separator.
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            ListFriend listFriend = (ListFriend) checkedItems.next();
            FfiConverterTypeListFriend.INSTANCE.write(listFriend, buf);
        }
    }
}
