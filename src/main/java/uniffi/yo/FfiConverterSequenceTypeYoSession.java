/*
 * Converts lists of YoSession to and from the sequence layout used across the Rust boundary: a
 * four-byte count followed by the elements, each encoded by FfiConverterTypeYoSession. The methods
 * taking Object cast their argument and forward to the typed overloads. RustBuffer-level lifting
 * and lowering are inherited from FfiConverterRustBuffer defaults, which rely on the read, write
 * and allocationSize_I7RO_PI methods defined here.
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

public final class FfiConverterSequenceTypeYoSession implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * Single shared converter; it holds no per-call state, so one instance serves every caller.
     */
    public static final FfiConverterSequenceTypeYoSession INSTANCE = new FfiConverterSequenceTypeYoSession();

    private FfiConverterSequenceTypeYoSession() {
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
     * The estimate is the sum of each session's reported size plus four bytes for the count, so
     * three sessions of 10 bytes give 34.
     */
    public long allocationSize_I7RO_PI(java.util.List<YoSession> value) {
        ArrayList sizes = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
        for (YoSession session : value) {
            sizes.add(UnsignedLong.of(FfiConverterTypeYoSession.INSTANCE.allocationSize_I7RO_PI(session)));
        }
        // Four extra bytes hold the element count.
        return SizeSums.sum(sizes) + 4L;
    }

    @Override
    public java.util.List<YoSession> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public java.util.List<YoSession> read(ByteBuffer buf) {
        // An encoded empty list carries a count of 0, so the loop is skipped and an empty
        // ArrayList is returned.
        int len = buf.getInt();
        java.util.List<YoSession> list = new ArrayList<>(len);
        int i = 0;
        while (i < len) {
            i++;
            list.add(FfiConverterTypeYoSession.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(java.util.List<YoSession> value, ByteBuffer buf) {
        // Sessions are encoded back to back in list order, and read relies on that order and on
        // the count to split them apart again.
        Iterator it = ListArgs.writeSizeAndIterate(value, buf);
        while (it.hasNext()) {
            FfiConverterTypeYoSession.INSTANCE.write((YoSession) it.next(), buf);
        }
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(java.util.List<YoSession> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public java.util.List<YoSession> lift(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.lift(rbuf);
    }

    public RustBuffer.ByValue lower(java.util.List<YoSession> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
