/*
 * Serializes lists of YoEvent as a four-byte int count followed by each event, delegating single
 * events to FfiConverterTypeYoEvent.INSTANCE. read rebuilds the list from a ByteBuffer,
 * allocationSize_I7RO_PI totals the bytes, and write emits events in list order. Since the
 * interface is typed on List<? extends YoEvent>, these methods override it directly and need no
 * Object casts; lift and lower defer to its defaults.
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

public final class FfiConverterSequenceTypeYoEvent implements FfiConverterRustBuffer<List<? extends YoEvent>> {
    public static final FfiConverterSequenceTypeYoEvent INSTANCE = new FfiConverterSequenceTypeYoEvent();

    private FfiConverterSequenceTypeYoEvent() {
    }

    public static final int $stable = 0;

    @Override
    public List<YoEvent> read(ByteBuffer buf) {
        // A negative count throws IllegalArgumentException from the ArrayList constructor; zero
        // gives an empty list.
        final int len = buf.getInt();
        final List<YoEvent> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            // Each event read advances buf, so events keep buffer order.
            list.add(FfiConverterTypeYoEvent.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends YoEvent> value) {
        final ArrayList sizes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(value, 10));
        for (YoEvent item : value) {
            // Example: two events of 16 and 9 bytes sum to 25, so the method returns 29.
            sizes.add(UnsignedLongs.box(FfiConverterTypeYoEvent.INSTANCE.allocationSize_I7RO_PI(item)));
        }
        // 4 more bytes for the element count
        return UnsignedSums.sumOfUnsigned(sizes) + 4;
    }

    @Override
    public void write(List<? extends YoEvent> value, ByteBuffer buf) {
        // Taking ? extends YoEvent lets lists of any YoEvent subtype be written, in iteration
        // order.
        final Iterator iterator = SequenceWrites.iteratorForWrite(value, buf);
        while (iterator.hasNext()) {
            final YoEvent item = (YoEvent) iterator.next();
            FfiConverterTypeYoEvent.INSTANCE.write(item, buf);
        }
    }

    @Override
    public List<YoEvent> liftFromRustBuffer(RustBuffer.ByValue rustBuffer) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rustBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends YoEvent> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<YoEvent> lift(RustBuffer.ByValue rustBuffer) {
        // The raw (List) cast lets the default's result be returned as List<YoEvent>.
        return (List) FfiConverterRustBuffer.super.lift(rustBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends YoEvent> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
