/*
 * Moves lists of YoConnection across a byte layout made of a four-byte int count and the elements,
 * each encoded by FfiConverterTypeYoConnection.INSTANCE. read takes the count and then that many
 * connections from the buffer, allocationSize_I7RO_PI returns the summed element sizes plus four,
 * and write emits connections in list order. Lift and lower pass to FfiConverterRustBuffer
 * defaults, and the Object overloads cast to reach the typed methods.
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

public final class FfiConverterSequenceTypeYoConnection implements FfiConverterRustBuffer {
    /**
     * The one instance of this class; it keeps no instance fields, so all callers use it.
     */
    public static final FfiConverterSequenceTypeYoConnection INSTANCE = new FfiConverterSequenceTypeYoConnection();

    private FfiConverterSequenceTypeYoConnection() {
    }

    public static final int $stable = 0;

    @Override
    public List<YoConnection> read(ByteBuffer buf) {
        // A negative count throws IllegalArgumentException from the ArrayList constructor; a count
        // of zero gives an empty list.
        final int len = buf.getInt();
        final List<YoConnection> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Reading an element advances buf, so connections are appended in buffer order.
            list.add(FfiConverterTypeYoConnection.INSTANCE.read(buf));
        }
        return list;
    }

    public long allocationSize_I7RO_PI(List<YoConnection> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (YoConnection item : value) {
            // Example: one connection of 18 bytes gives 18, and the result is 22 with the count.
            sizes.add(UnsignedLongs.box(FfiConverterTypeYoConnection.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    public void write(List<YoConnection> value, ByteBuffer buf) {
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        // This loop writes only the connections, in list order; read expects a four-byte count
        // before the first one.
        while (iterator.hasNext()) {
            final YoConnection item = (YoConnection) iterator.next();
            FfiConverterTypeYoConnection.INSTANCE.write(item, buf);
        }
    }

    @Override
    public Object lift(Object value) {
        // Arguments that are not a RustBuffer.ByValue throw ClassCastException here.
        return lift((RustBuffer.ByValue) value);
    }

    @Override
    public List<YoConnection> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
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

    public RustBuffer.ByValue lowerIntoRustBuffer(List<YoConnection> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<YoConnection> lift(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    public RustBuffer.ByValue lower(List<YoConnection> value) {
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
