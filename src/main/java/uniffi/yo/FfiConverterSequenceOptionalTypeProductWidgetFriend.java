/*
 * Encodes a list of ProductWidgetFriend values into RustBuffer bytes and decodes it back. The
 * layout is a 4-byte count followed by each element. Every element goes through
 * FfiConverterOptionalTypeProductWidgetFriend for its size, its write and its read, so that
 * converter alone defines each element's encoding. This class adds only the count and the
 * ordering, and allocationSize_I7RO_PI, write and read must keep that same count-then-elements
 * layout.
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

public final class FfiConverterSequenceOptionalTypeProductWidgetFriend implements FfiConverterRustBuffer<List<ProductWidgetFriend>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceOptionalTypeProductWidgetFriend INSTANCE = new FfiConverterSequenceOptionalTypeProductWidgetFriend();

    private FfiConverterSequenceOptionalTypeProductWidgetFriend() {
    }

    @Override
    public List<ProductWidgetFriend> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<ProductWidgetFriend> liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public long allocationSize_I7RO_PI(List<ProductWidgetFriend> value) {
        // CollectionUtils.sizeOrDefault picks the initial capacity, defaulting to 10. Each
        // per-element size is boxed as ListArgs so that ListSizes.sumOfULongs can add them, so
        // elements sized 3, 9 and 1 total 13.
        List<ListArgs> sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        // The list itself is iterated directly, so a null list throws NullPointerException.
        for (ProductWidgetFriend element : value) {
            sizes.add(ListArgs.box(FfiConverterOptionalTypeProductWidgetFriend.INSTANCE.allocationSize_I7RO_PI(element)));
        }
        // element sizes plus 4 bytes for the element count
        return ListSizes.sumOfULongs(sizes) + 4;
    }

    @Override
    public List<ProductWidgetFriend> read(ByteBuffer buf) {
        // A negative count read here makes the ArrayList constructor throw
        // IllegalArgumentException.
        int len = buf.getInt();
        List items = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Exactly len elements are read in sequence, each read advancing buf past one encoded
            // element.
            items.add(FfiConverterOptionalTypeProductWidgetFriend.INSTANCE.read(buf));
        }
        return items;
    }

    @Override
    public RustBuffer.ByValue lower(List<ProductWidgetFriend> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ProductWidgetFriend> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(List<ProductWidgetFriend> value, ByteBuffer buf) {
        // The count is written before the elements, and the iterator that writeLength returns is
        // the one the loop walks.
        Iterator iterator = StringFormat.writeLength(value, buf);
        while (iterator.hasNext()) {
            ProductWidgetFriend it = (ProductWidgetFriend) iterator.next();
            FfiConverterOptionalTypeProductWidgetFriend.INSTANCE.write(it, buf);
        }
    }
}
