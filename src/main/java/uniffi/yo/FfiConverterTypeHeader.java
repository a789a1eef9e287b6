/*
 * Encodes a Header as two length-prefixed UTF-8 strings, name first and value second, using
 * FfiConverterString for both. Only each string's own prefix marks where one field ends and the
 * next begins.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHeader implements FfiConverterRustBuffer<Header> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHeader INSTANCE = new FfiConverterTypeHeader();

    private FfiConverterTypeHeader() {
    }

    @Override
    public Header lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(Header header) {
        return FfiConverterRustBuffer.super.lower(header);
    }

    @Override
    public long allocationSize_I7RO_PI(Header value) {
        // Both fields use the string estimate, so name "Host" and value "a" give (4 + 12) + (4 +
        // 3) = 23 bytes.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getValue());
    }

    @Override
    public Header liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public Header read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first string read becomes the name, just
        // as write put it first.
        return new Header(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(Header value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getValue(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Header value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
