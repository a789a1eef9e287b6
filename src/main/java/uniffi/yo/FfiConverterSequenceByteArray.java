/*
 * Encodes a list of byte arrays into RustBuffer bytes and decodes it back. The layout is a 4-byte
 * count followed by each array in list order, and FfiConverterByteArray handles each array. The
 * size sum, write and read all follow this layout, so read recovers the list that write produced
 * from a buffer sized by allocationSize_I7RO_PI.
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

public final class FfiConverterSequenceByteArray implements FfiConverterRustBuffer<List<byte[]>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceByteArray INSTANCE = new FfiConverterSequenceByteArray();

    private FfiConverterSequenceByteArray() {
    }

    @Override
    public List<byte[]> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<byte[]> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(List<byte[]> value) {
        // CollectionUtils.sizeOrDefault sets the initial capacity, falling back to 10. Each
        // array's size is boxed as ListArgs for ListSizes.sumOfULongs, so arrays sized 5 and 8 sum
        // to 13.
        List<ListArgs> sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        // The loop iterates value directly, so a null list throws NullPointerException.
        for (byte[] element : value) {
            sizes.add(ListArgs.box(FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(element)));
        }
        // element sizes plus 4 bytes for the element count
        return ListSizes.sumOfULongs(sizes) + 4;
    }

    @Override
    public List<byte[]> read(ByteBuffer buf) {
        // A negative count read here makes new ArrayList throw IllegalArgumentException.
        int len = buf.getInt();
        List items = new ArrayList(len);
        // Elements are read in the order they were written, one FfiConverterByteArray read per
        // counted entry.
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterByteArray.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public RustBuffer.ByValue lower(List<byte[]> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<byte[]> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(List<byte[]> value, ByteBuffer buf) {
        // The length is written first, and the loop then uses the iterator that writeLength
        // returns.
        Iterator iterator = StringFormat.writeLength(value, buf);
        while (iterator.hasNext()) {
            byte[] it = (byte[]) iterator.next();
            FfiConverterByteArray.INSTANCE.write(it, buf);
        }
    }
}
