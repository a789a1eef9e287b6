/*
 * Converts lists of SeenThread to and from a layout of one four-byte int count followed by the
 * elements, each handled by FfiConverterTypeSeenThread.INSTANCE. read parses that layout,
 * allocationSize_I7RO_PI computes its byte length, and write puts the elements into the buffer in
 * list order. Typed lift and lower calls go to the FfiConverterRustBuffer defaults, while the
 * Object overloads cast and forward so the raw interface reaches them.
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

public final class FfiConverterSequenceTypeSeenThread implements FfiConverterRustBuffer {
    /**
     * The only instance, since the constructor is private; it carries no per-instance state.
     */
    public static final FfiConverterSequenceTypeSeenThread INSTANCE = new FfiConverterSequenceTypeSeenThread();

    private FfiConverterSequenceTypeSeenThread() {
    }

    public static final int $stable = 0;

    @Override
    public List<SeenThread> read(ByteBuffer buf) {
        // Zero gives an empty list; a negative count throws IllegalArgumentException when the
        // ArrayList is sized.
        final int len = buf.getInt();
        final List<SeenThread> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Every element read moves the buffer position forward, keeping elements in buffer
            // order.
            list.add(FfiConverterTypeSeenThread.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<SeenThread> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (SeenThread item : value) {
            // Example: two threads of 10 and 14 bytes total 24, and the count brings the result to
            // 28.
            sizes.add(UnsignedLongs.box(FfiConverterTypeSeenThread.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    public void write(List<SeenThread> value, ByteBuffer buf) {
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        // Only elements are written here, in list order; read relies on a four-byte count
        // preceding them.
        while (iterator.hasNext()) {
            final SeenThread item = (SeenThread) iterator.next();
            FfiConverterTypeSeenThread.INSTANCE.write(item, buf);
        }
    }

    @Override
    public Object lift(Object value) {
        // Casting to RustBuffer.ByValue selects the typed lift; other argument types throw
        // ClassCastException.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<SeenThread> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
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

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SeenThread> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<SeenThread> lift(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    public RustBuffer.ByValue lower(List<SeenThread> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        // Non-list arguments fail with ClassCastException before anything is written.
        write((List) value, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((List) value);
    }
}
