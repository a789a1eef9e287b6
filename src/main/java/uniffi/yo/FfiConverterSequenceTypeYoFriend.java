/*
 * Converts lists of YoFriend to and from a four-byte int count followed by the friends, each
 * encoded by FfiConverterTypeYoFriend.INSTANCE. read consumes that layout, allocationSize_I7RO_PI
 * adds the count's four bytes to the summed element sizes, and write emits friends in list order.
 * Lift and lower pass to FfiConverterRustBuffer defaults, while the Object overloads cast so raw
 * interface calls reach the typed methods.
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

public final class FfiConverterSequenceTypeYoFriend implements FfiConverterRustBuffer {
    /**
     * The only instance, as the constructor is private; no instance fields are kept.
     */
    public static final FfiConverterSequenceTypeYoFriend INSTANCE = new FfiConverterSequenceTypeYoFriend();

    private FfiConverterSequenceTypeYoFriend() {
    }

    public static final int $stable = 0;

    @Override
    public List<YoFriend> read(ByteBuffer buf) {
        // Zero yields an empty list; a negative count throws IllegalArgumentException from the
        // ArrayList constructor.
        final int len = buf.getInt();
        final List<YoFriend> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Reading a friend advances buf, so the list follows buffer order.
            list.add(FfiConverterTypeYoFriend.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<YoFriend> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (YoFriend item : value) {
            // Example: friends of 9, 9 and 2 bytes sum to 20, and 24 is returned.
            sizes.add(UnsignedLongs.box(FfiConverterTypeYoFriend.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    public void write(List<YoFriend> value, ByteBuffer buf) {
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        // Only friends are written in this loop, in list order; read expects a four-byte count
        // before them.
        while (iterator.hasNext()) {
            final YoFriend item = (YoFriend) iterator.next();
            FfiConverterTypeYoFriend.INSTANCE.write(item, buf);
        }
    }

    @Override
    public Object lift(Object value) {
        // A non-RustBuffer.ByValue argument throws ClassCastException at this cast.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<YoFriend> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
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

    public RustBuffer.ByValue lowerIntoRustBuffer(List<YoFriend> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<YoFriend> lift(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    public RustBuffer.ByValue lower(List<YoFriend> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Casts to List for the typed write; other types throw ClassCastException.
        write((List) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }
}
