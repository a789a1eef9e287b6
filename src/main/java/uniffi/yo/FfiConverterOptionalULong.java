/*
 * Converts an optional unsigned long, held as a nullable ListArgs, to and from RustBuffer bytes.
 * Null is written as one 0 byte. A present value is written as a 1 byte followed by its long,
 * encoded by FfiConverterULong. allocationSize_I7RO_PI sizes exactly what write produces, and read
 * reverses it. INSTANCE is the only object, since the constructor is private.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ListArgs;

public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ListArgs> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override
    public ListArgs lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ListArgs liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ListArgs listArgs) {
        return FfiConverterRustBuffer.super.lower(listArgs);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ListArgs listArgs) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(listArgs);
    }

    @Override
    public long allocationSize_I7RO_PI(ListArgs value) {
        if (value == null) {
            return 1;
        }
        // A present value costs the tag byte plus what FfiConverterULong reports for the long in
        // data.
        return 1 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.data);
    }

    @Override
    public ListArgs read(ByteBuffer buf) {
        int b = buf.get();
        // A zero tag ends the read at one byte, and every other tag value reads the long that
        // follows.
        if (b == 0) {
            return null;
        }
        return ListArgs.box(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
    }

    @Override
    public void write(ListArgs value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        long j = value.data;
        FfiConverterULong.INSTANCE.write_4PLdz1A(j, buf);
    }
}
