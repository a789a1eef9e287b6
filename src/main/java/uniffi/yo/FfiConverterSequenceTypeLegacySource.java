/*
 * Moves lists of LegacySource values across the RustBuffer boundary as a four-byte count followed
 * by the elements, each sized, read and written by FfiConverterTypeLegacySource. allocationSize
 * reports the bytes write will need, read rebuilds the list from a buffer positioned at the count,
 * and lift and lower defer to the FfiConverterRustBuffer interface defaults.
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

public final class FfiConverterSequenceTypeLegacySource implements FfiConverterRustBuffer<List<LegacySource>> {
    public static final int $stable = 0;
    /**
     * The only instance; the private constructor stops any other from being made.
     */
    public static final FfiConverterSequenceTypeLegacySource INSTANCE = new FfiConverterSequenceTypeLegacySource();

    private FfiConverterSequenceTypeLegacySource() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<LegacySource> value) {
        // For two elements of 10 and 15 bytes this returns 10 + 15 + 4 = 29.
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (LegacySource it : value) {
            sizes.add(LongBoxing.box(FfiConverterTypeLegacySource.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // Four extra bytes hold the element count.
        return Sums.sum(sizes) + 4L;
    }

    @Override
    public List<LegacySource> lift(RustBuffer.ByValue value) {
        // The raw List cast only changes the static type and checks no element.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<LegacySource> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public List<LegacySource> read(ByteBuffer buf) {
        // getInt throws BufferUnderflowException when fewer than four bytes remain, before any
        // list is built.
        int charsRead = buf.getInt();
        List list = new ArrayList(charsRead);
        int i = 0;
        while (i < charsRead) {
            i++;
            list.add(FfiConverterTypeLegacySource.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<LegacySource> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LegacySource> list) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(list);
    }

    @Override
    public void write(List<LegacySource> vector, ByteBuffer buf) {
        Iterator checkedItems = SequenceWriting.start(vector, buf);
        while (checkedItems.hasNext()) {
            // The cast restores the element type lost by the raw Iterator.
            LegacySource legacySource = (LegacySource) checkedItems.next();
            FfiConverterTypeLegacySource.INSTANCE.write(legacySource, buf);
        }
    }
}
