/*
 * Converts an optional unsigned short, held as a nullable UShortBox, to and from RustBuffer bytes.
 * A tag byte comes first: 0 marks null, and 1 marks a present value followed by the short written
 * by FfiConverterUShort. The size, write and read methods share this layout and must change
 * together. Callers use the single INSTANCE, because the constructor is private.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.UShortBox;

public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UShortBox> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

    private FfiConverterOptionalUShort() {
    }

    @Override
    public UShortBox lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public UShortBox liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(UShortBox uShortBox) {
        return FfiConverterRustBuffer.super.lower(uShortBox);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UShortBox uShortBox) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(uShortBox);
    }

    @Override
    public long allocationSize_I7RO_PI(UShortBox value) {
        if (value == null) {
            return 1;
        }
        // The total is one tag byte plus FfiConverterUShort's size for the short held in data.
        return 1 + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.data);
    }

    @Override
    public UShortBox read(ByteBuffer buf) {
        int b = buf.get();
        // Null is returned only for a zero tag, and any nonzero tag is read as present.
        if (b == 0) {
            return null;
        }
        return UShortBox.box(FfiConverterUShort.INSTANCE.read_BwKQO78(buf));
    }

    @Override
    public void write(UShortBox value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        short s = value.data;
        FfiConverterUShort.INSTANCE.write_vckuEUM(s, buf);
    }
}
