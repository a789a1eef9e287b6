/*
 * Encodes a possibly absent ProductContactMark in a buffer as a presence tag, followed by the
 * mark's own encoding when there is one.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeProductContactMark writes.
 */
public final class FfiConverterOptionalTypeProductContactMark implements FfiConverterRustBuffer<ProductContactMark> {
    public static final FfiConverterOptionalTypeProductContactMark INSTANCE = new FfiConverterOptionalTypeProductContactMark();

    private FfiConverterOptionalTypeProductContactMark() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProductContactMark value) {
        // For null the size is one byte; otherwise it is one tag byte plus what the
        // ProductContactMark converter reports.
        return value == null ? 1L : 1L + FfiConverterTypeProductContactMark.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ProductContactMark read(ByteBuffer buf) {
        // The presence tag is consumed before delegating; a zero tag gives null and any other
        // value a mark.
        return buf.get() == 0 ? null : FfiConverterTypeProductContactMark.INSTANCE.read(buf);
    }

    @Override
    public void write(ProductContactMark value, ByteBuffer buf) {
        if (value == null) {
            // Null writes only the tag, so the inner converter never sees null.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeProductContactMark.INSTANCE.write(value, buf);
    }
}
