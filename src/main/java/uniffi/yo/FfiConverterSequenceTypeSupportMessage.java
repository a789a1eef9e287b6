/*
 * Reads and writes lists of SupportMessage in a count-prefixed form: a four-byte int with the
 * element count, then each message as encoded by FfiConverterTypeSupportMessage.INSTANCE. read
 * walks that layout, allocationSize_I7RO_PI totals the per-message sizes plus the count, and write
 * emits messages in list order. The lift and lower methods pass to FfiConverterRustBuffer
 * defaults; Object overloads cast their input and forward to the typed versions.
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

public final class FfiConverterSequenceTypeSupportMessage implements FfiConverterRustBuffer {
    /**
     * Single shared converter; the private constructor keeps callers on this instance, which has
     * no instance fields.
     */
    public static final FfiConverterSequenceTypeSupportMessage INSTANCE = new FfiConverterSequenceTypeSupportMessage();

    private FfiConverterSequenceTypeSupportMessage() {
    }

    public static final int $stable = 0;

    @Override
    public List<SupportMessage> read(ByteBuffer buf) {
        // A count of zero yields an empty list, while a negative one makes the ArrayList
        // constructor throw IllegalArgumentException.
        final int len = buf.getInt();
        final List<SupportMessage> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each message read advances buf, so the list keeps buffer order.
            list.add(FfiConverterTypeSupportMessage.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<SupportMessage> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (SupportMessage item : value) {
            // Example: messages of 30, 5 and 5 bytes add to 40, so 44 is returned.
            sizes.add(UnsignedLongs.box(FfiConverterTypeSupportMessage.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    public void write(List<SupportMessage> value, ByteBuffer buf) {
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        // Messages are written in iteration order without a count from this loop; read expects
        // four count bytes before them.
        while (iterator.hasNext()) {
            final SupportMessage item = (SupportMessage) iterator.next();
            FfiConverterTypeSupportMessage.INSTANCE.write(item, buf);
        }
    }

    @Override
    public Object lift(Object value) {
        // Only a RustBuffer.ByValue gets through this cast; anything else throws
        // ClassCastException.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<SupportMessage> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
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

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SupportMessage> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<SupportMessage> lift(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    public RustBuffer.ByValue lower(List<SupportMessage> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Forwards to the typed write after a List cast, which throws ClassCastException for other
        // types.
        write((List) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }
}
