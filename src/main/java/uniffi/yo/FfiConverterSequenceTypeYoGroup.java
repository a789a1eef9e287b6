/*
 * Converts lists of YoGroup to and from the byte layout passed across the Rust boundary: a
 * four-byte element count, then each element as FfiConverterTypeYoGroup encodes it. The
 * Object-typed overrides only cast and forward to the typed methods below. The interface defaults
 * behind lift, lower, liftFromRustBuffer and lowerIntoRustBuffer come from FfiConverterRustBuffer.
 * The read, write and allocationSize_I7RO_PI methods here supply the element-level work.
 */
package uniffi.yo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListArgs;
import unnamed.SizeSums;
import unnamed.UnsignedLong;

public final class FfiConverterSequenceTypeYoGroup implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Shared instance with no per-call state; the constructor is private, so callers reach the
     * converter only through this field.
     */
    public static final FfiConverterSequenceTypeYoGroup INSTANCE = new FfiConverterSequenceTypeYoGroup();

    private FfiConverterSequenceTypeYoGroup() {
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
     * Adds up each group's own size estimate plus the count prefix, so two groups sized 12 and 20
     * bytes give 12 + 20 + 4 = 36.
     */
    public long allocationSize_I7RO_PI(java.util.List<YoGroup> value) {
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (YoGroup group : value) {
            sizes.add(UnsignedLong.of(FfiConverterTypeYoGroup.INSTANCE.allocationSize_I7RO_PI(group)));
        }
        // Four extra bytes hold the element count.
        return SizeSums.sum(sizes) + 4L;
    }

    @Override
    public java.util.List<YoGroup> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public java.util.List<YoGroup> read(ByteBuffer buf) {
        // The leading count fixes how many groups are decoded; each nested read advances buf past
        // one group, so groups come back in the order they were written.
        int len = buf.getInt();
        java.util.List<YoGroup> list = new ArrayList<>(len);
        int i = 0;
        while (i < len) {
            i++;
            list.add(FfiConverterTypeYoGroup.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(java.util.List<YoGroup> value, ByteBuffer buf) {
        // Groups are encoded one after another in iteration order, which is the same order read
        // decodes them.
        Iterator it = ListArgs.writeSizeAndIterate(value, buf);
        while (it.hasNext()) {
            FfiConverterTypeYoGroup.INSTANCE.write((YoGroup) it.next(), buf);
        }
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(java.util.List<YoGroup> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public java.util.List<YoGroup> lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(java.util.List<YoGroup> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
