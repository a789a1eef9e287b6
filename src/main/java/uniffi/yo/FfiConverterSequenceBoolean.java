/*
 * Encodes a list of booleans into RustBuffer bytes and decodes it back. The layout is a 4-byte
 * element count followed by each element in order, and FfiConverterBoolean encodes each single
 * value. allocationSize_I7RO_PI gives the byte total that write fills, and read takes the count
 * and then exactly that many elements, so all three must keep the same layout.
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

public final class FfiConverterSequenceBoolean implements FfiConverterRustBuffer<List<Boolean>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceBoolean INSTANCE = new FfiConverterSequenceBoolean();

    private FfiConverterSequenceBoolean() {
    }

    @Override
    public List<Boolean> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<Boolean> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(List<Boolean> value) {
        // The sizes list gets its capacity from CollectionUtils.sizeOrDefault, with 10 as the
        // fallback. Each entry is boxed as ListArgs so that ListSizes.sumOfULongs can add them.
        // For example, three elements of size n each sum to 3n.
        List<ListArgs> sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        // value is used directly, so a null list throws NullPointerException.
        Iterator<Boolean> it = value.iterator();
        while (it.hasNext()) {
            // Unboxing fails on a null element, so the list must hold no nulls.
            boolean element = it.next().booleanValue();
            sizes.add(ListArgs.box(FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(element)));
        }
        // element sizes plus 4 bytes for the element count
        return ListSizes.sumOfULongs(sizes) + 4;
    }

    @Override
    public List<Boolean> read(ByteBuffer buf) {
        // The count is read as a signed int. A negative count makes the ArrayList constructor
        // throw IllegalArgumentException before any element is read.
        int len = buf.getInt();
        List items = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            items.add(FfiConverterBoolean.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public RustBuffer.ByValue lower(List<Boolean> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<Boolean> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(List<Boolean> value, ByteBuffer buf) {
        // writeLength runs before any element is written, and the iterator it returns drives the
        // element loop.
        Iterator iterator = StringFormat.writeLength(value, buf);
        while (iterator.hasNext()) {
            boolean it = ((Boolean) iterator.next()).booleanValue();
            FfiConverterBoolean.INSTANCE.write(it, buf);
        }
    }
}
