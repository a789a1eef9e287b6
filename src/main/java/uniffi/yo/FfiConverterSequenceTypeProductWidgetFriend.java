/*
 * Serializes lists of ProductWidgetFriend as a four-byte int count followed by each element, with
 * FfiConverterTypeProductWidgetFriend.INSTANCE handling single elements. read consumes that layout
 * from a ByteBuffer, allocationSize_I7RO_PI sizes it, and write emits the elements in list order.
 * The lift and lower methods delegate to FfiConverterRustBuffer defaults, and the Object overloads
 * cast their argument so calls through the raw interface reach the typed methods.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.SequenceWrites;
import unnamed.UnsignedLongs;
import unnamed.UnsignedSums;

public final class FfiConverterSequenceTypeProductWidgetFriend implements FfiConverterRustBuffer {
    /**
     * One shared instance; the class holds no instance fields, so the same object serves all
     * callers.
     */
    public static final FfiConverterSequenceTypeProductWidgetFriend INSTANCE = new FfiConverterSequenceTypeProductWidgetFriend();

    private FfiConverterSequenceTypeProductWidgetFriend() {
    }

    public static final int $stable = 0;

    @Override
    public List<ProductWidgetFriend> read(ByteBuffer buf) {
        // The count comes first; a negative value makes the ArrayList constructor throw
        // IllegalArgumentException, and zero returns an empty list.
        final int len = buf.getInt();
        final List<ProductWidgetFriend> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each element read advances buf, so elements are appended in the order they sit in
            // the buffer.
            list.add(FfiConverterTypeProductWidgetFriend.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<ProductWidgetFriend> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (ProductWidgetFriend item : value) {
            // Example: items of 12, 8 and 20 bytes sum to 40, so the method returns 44.
            sizes.add(UnsignedLongs.box(FfiConverterTypeProductWidgetFriend.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    public void write(List<ProductWidgetFriend> value, ByteBuffer buf) {
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        // This loop writes only the elements, in iteration order; read expects a four-byte count
        // ahead of them.
        while (iterator.hasNext()) {
            final ProductWidgetFriend item = (ProductWidgetFriend) iterator.next();
            FfiConverterTypeProductWidgetFriend.INSTANCE.write(item, buf);
        }
    }

    @Override
    public Object lift(Object value) {
        // Any argument other than a RustBuffer.ByValue fails here with ClassCastException.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<ProductWidgetFriend> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rustBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((List) value);
    }

    @Override
    public RustBuffer.ByValue lower(Object value) {
        return lower((List) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<ProductWidgetFriend> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<ProductWidgetFriend> lift(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    public RustBuffer.ByValue lower(List<ProductWidgetFriend> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Casts to List before the typed write; a non-list argument throws ClassCastException.
        write((List) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }
}
