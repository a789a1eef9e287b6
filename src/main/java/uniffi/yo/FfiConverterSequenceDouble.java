/*
 * Encodes a list of doubles into RustBuffer bytes and decodes it back. The layout is a 4-byte
 * count followed by each element, and FfiConverterDouble encodes each value. The size computed by
 * allocationSize_I7RO_PI must match what write puts into the buffer, and read must take the count
 * before the elements, so all three methods share one layout.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListArgs;
import unnamed.ListSizes;
import unnamed.StringFormat;

public final class FfiConverterSequenceDouble implements FfiConverterRustBuffer<List<Double>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceDouble INSTANCE = new FfiConverterSequenceDouble();

    private FfiConverterSequenceDouble() {
    }

    @Override
    public List<Double> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<Double> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Double> value) {
        // The sizes list is preallocated from CollectionUtils.sizeOrDefault, with 10 as the
        // fallback. Each entry is boxed as ListArgs and then totalled by ListSizes.sumOfULongs, so
        // two elements of size n each give 2n.
        List<ListArgs> sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        // A null list fails here with NullPointerException.
        Iterator<Double> it = value.iterator();
        while (it.hasNext()) {
            // Each element is unboxed through Number, so a null element throws
            // NullPointerException.
            double element = ((Number) it.next()).doubleValue();
            sizes.add(ListArgs.box(FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(element)));
        }
        // element sizes plus 4 bytes for the element count
        return ListSizes.sumOfULongs(sizes) + 4;
    }

    @Override
    public List<Double> read(ByteBuffer buf) {
        // The element count comes first. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int len = buf.getInt();
        List list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterDouble.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<Double> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Double> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(List<Double> value, ByteBuffer buf) {
        // writeLength puts the count in the buffer first and returns the iterator used for the
        // elements.
        Iterator iterator = StringFormat.writeLength(value, buf);
        while (iterator.hasNext()) {
            double it = ((Number) iterator.next()).doubleValue();
            FfiConverterDouble.INSTANCE.write(it, buf);
        }
    }
}
