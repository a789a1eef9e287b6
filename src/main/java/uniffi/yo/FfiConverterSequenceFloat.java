/*
 * Encodes a list of floats into RustBuffer bytes and decodes it back. The layout is a 4-byte
 * element count followed by each element in list order, and FfiConverterFloat handles each float.
 * allocationSize_I7RO_PI totals what write will emit, and read reverses write by reading the count
 * and then that many floats.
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

public final class FfiConverterSequenceFloat implements FfiConverterRustBuffer<List<Float>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceFloat INSTANCE = new FfiConverterSequenceFloat();

    private FfiConverterSequenceFloat() {
    }

    @Override
    public List<Float> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<Float> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Float> value) {
        // The capacity comes from CollectionUtils.sizeOrDefault, or 10 as the fallback. Each
        // float's size is boxed as ListArgs and added by ListSizes.sumOfULongs, so four elements
        // of size n each give 4n.
        List<ListArgs> sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        // value is dereferenced directly, so a null list throws NullPointerException.
        Iterator<Float> it = value.iterator();
        while (it.hasNext()) {
            // A null element throws NullPointerException here when it is unboxed through Number.
            float element = ((Number) it.next()).floatValue();
            sizes.add(ListArgs.box(FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(element)));
        }
        // element sizes plus 4 bytes for the element count
        return ListSizes.sumOfULongs(sizes) + 4;
    }

    @Override
    public List<Float> read(ByteBuffer buf) {
        // The count is a signed int. If it is negative, new ArrayList throws
        // IllegalArgumentException.
        int len = buf.getInt();
        List list = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            list.add(FfiConverterFloat.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public RustBuffer.ByValue lower(List<Float> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Float> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(List<Float> value, ByteBuffer buf) {
        // The count goes into the buffer before any float, because read expects it first.
        Iterator iterator = StringFormat.writeLength(value, buf);
        while (iterator.hasNext()) {
            float it = ((Number) iterator.next()).floatValue();
            FfiConverterFloat.INSTANCE.write(it, buf);
        }
    }
}
