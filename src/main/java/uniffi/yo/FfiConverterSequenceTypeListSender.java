/*
 * Carries lists of ListSender across the RustBuffer boundary as a four-byte count and then each
 * sender as FfiConverterTypeListSender encodes it. allocationSize, read and write each visit
 * elements in list order through that converter, and the two lift and two lower methods simply
 * delegate to the FfiConverterRustBuffer defaults and cast.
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

public final class FfiConverterSequenceTypeListSender implements FfiConverterRustBuffer<List<ListSender>> {
    public static final int $stable = 0;
    /**
     * The one shared instance; the private constructor blocks further instances.
     */
    public static final FfiConverterSequenceTypeListSender INSTANCE = new FfiConverterSequenceTypeListSender();

    private FfiConverterSequenceTypeListSender() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<ListSender> value) {
        // An empty list still costs 4 bytes for the count; two senders of 5 and 6 bytes give 15.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (ListSender it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeListSender.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<ListSender> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<ListSender> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<ListSender> read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any sender is read.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            // Each read advances buf by one sender, so the count must match the number that
            // follows.
            list.add(FfiConverterTypeListSender.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<ListSender> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ListSender> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<ListSender> vector, ByteBuffer buf) {
        // Elements follow whatever SequenceWriting.start wrote, in iterator order.
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            ListSender listSender = (ListSender) checkedItems.next();
            FfiConverterTypeListSender.INSTANCE.write(listSender, buf);
        }
    }
}
