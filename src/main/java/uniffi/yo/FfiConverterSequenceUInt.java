/*
 * Converts lists of int values wrapped in UInt to and from a count-prefixed sequence: four bytes
 * of element count, then each value as FfiConverterUInt encodes it. Each element is unwrapped to
 * its int field on the way out and rewrapped with UInt.of on the way in. The Object-typed
 * overrides just cast and delegate. RustBuffer-level lift and lower come from
 * FfiConverterRustBuffer defaults built on read, write and allocationSize_I7RO_PI.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListArgs;
import unnamed.SizeSums;
import unnamed.UInt;
import unnamed.UnsignedLong;

public final class FfiConverterSequenceUInt implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceUInt INSTANCE = new FfiConverterSequenceUInt();

    private FfiConverterSequenceUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public Object lift(Object obj) {
        return lift((RustBuffer.ByValue) obj);
    }

    @Override
    public RustBuffer.ByValue lower(Object obj) {
        return lower((List) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }

    /**
     * Asks FfiConverterUInt for each element's size using the raw int, then adds four for the
     * count; if each element reports 4 bytes, a three-element list gives 3 * 4 + 4 = 16.
     */
    public long allocationSize_I7RO_PI(java.util.List<UInt> value) {
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        Iterator<UInt> it = value.iterator();
        while (it.hasNext()) {
            int i = it.next().value;
            sizes.add(UnsignedLong.of(FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(i)));
        }
        // Four extra bytes hold the element count.
        return SizeSums.sum(sizes) + 4L;
    }

    @Override
    public java.util.List<UInt> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public java.util.List<UInt> read(ByteBuffer buf) {
        int len = buf.getInt();
        java.util.List<UInt> list = new ArrayList<>(len);
        int i = 0;
        while (i < len) {
            i++;
            // FfiConverterUInt yields a raw int, which is wrapped back into UInt so the list holds
            // the same type that write accepts.
            list.add(UInt.of(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf)));
        }
        return list;
    }

    public void write(java.util.List<UInt> value, ByteBuffer buf) {
        Iterator it = ListArgs.writeSizeAndIterate(value, buf);
        while (it.hasNext()) {
            // Only the wrapper's raw int is encoded; the UInt object itself never reaches the
            // buffer.
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((UInt) it.next()).value, buf);
        }
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(java.util.List<UInt> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public java.util.List<UInt> lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(java.util.List<UInt> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
