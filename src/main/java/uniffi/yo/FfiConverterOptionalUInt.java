/*
 * Converts an optional unsigned int, held as a nullable UIntBox, to and from RustBuffer bytes. The
 * layout is one tag byte, 0 for null or 1 for present, and a present tag is followed by the int
 * written by FfiConverterUInt. The size, write and read methods must agree on this layout so that
 * a buffer sized by one is filled and parsed by the others. The private constructor leaves
 * INSTANCE as the only object.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.UIntBox;

public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UIntBox> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    @Override
    public UIntBox lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public UIntBox liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(UIntBox uIntBox) {
        return FfiConverterRustBuffer.super.lower(uIntBox);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UIntBox uIntBox) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(uIntBox);
    }

    @Override
    public long allocationSize_I7RO_PI(UIntBox value) {
        if (value == null) {
            return 1;
        }
        // The 1 counts the tag byte, and the rest is whatever FfiConverterUInt needs for the
        // stored int.
        return 1 + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.data);
    }

    @Override
    public UIntBox read(ByteBuffer buf) {
        int b = buf.get();
        // Any tag other than 0 falls through and reads a value, so only 0 yields null.
        if (b == 0) {
            return null;
        }
        return UIntBox.box(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf));
    }

    @Override
    public void write(UIntBox value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        int i = value.data;
        FfiConverterUInt.INSTANCE.write_qim9Vi0(i, buf);
    }
}
