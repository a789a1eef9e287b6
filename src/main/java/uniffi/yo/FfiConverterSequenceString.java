/*
 * Converts a list of strings to and from the byte layout carried in a RustBuffer: a four-byte
 * element count, then each string encoded by FfiConverterString. Sizing, reading and writing each
 * hand every element to that converter, while lifting and lowering pass through the
 * FfiConverterRustBuffer defaults.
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

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
    public static final int $stable = 0;
    /**
     * The sole instance, since the constructor is private, and it keeps no state of its own.
     */
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<String> value) {
        // Each element's encoded size is boxed, collected and summed, so two strings sized 7 and 9
        // give 7 + 9 + 4 = 20, and an empty list gives just 4.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (String it : value) {
            sizes.add(LongBoxing.box(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<String> lift(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        // The count comes first, and reading starts at buf's current position. A negative count
        // makes the ArrayList constructor throw IllegalArgumentException, and a count of zero
        // returns an empty list.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            list.add(FfiConverterString.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<String> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<String> vector, ByteBuffer buf) {
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            String str = (String) checkedItems.next();
            FfiConverterString.INSTANCE.write(str, buf);
        }
    }
}
