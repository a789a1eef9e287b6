/*
 * Converts an optional unsigned byte, held as a nullable ByteUtils, to and from RustBuffer bytes.
 * A null value is a single 0 tag byte. Any other value is a 1 tag byte followed by the byte that
 * FfiConverterUByte writes. allocationSize_I7RO_PI, write and read must keep this same layout.
 * Only the shared INSTANCE exists, because the constructor is private.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ByteUtils;

public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<ByteUtils> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();

    private FfiConverterOptionalUByte() {
    }

    @Override
    public ByteUtils lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ByteUtils liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ByteUtils byteUtils) {
        return FfiConverterRustBuffer.super.lower(byteUtils);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ByteUtils byteUtils) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(byteUtils);
    }

    @Override
    public long allocationSize_I7RO_PI(ByteUtils value) {
        if (value == null) {
            return 1;
        }
        // One tag byte plus the size FfiConverterUByte reports for the wrapped data byte.
        return 1 + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.data);
    }

    @Override
    public ByteUtils read(ByteBuffer buf) {
        int b = buf.get();
        // Only a tag of 0 means absent, so any nonzero tag is treated as present.
        if (b == 0) {
            return null;
        }
        return ByteUtils.box(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf));
    }

    @Override
    public void write(ByteUtils value, ByteBuffer buf) {
        if (value == null) {
            // The tag byte must come before the value, because read checks it first to decide
            // whether to read anything more.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        byte b = value.data;
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(b, buf);
    }
}
