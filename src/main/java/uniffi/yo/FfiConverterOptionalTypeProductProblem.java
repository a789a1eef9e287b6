/*
 * Encodes a possibly absent ProductProblem in a buffer as a presence tag, then the problem's own
 * encoding when one is present.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * Tag byte 0 alone for null, or tag 1 followed by what FfiConverterTypeProductProblem writes.
 */
public final class FfiConverterOptionalTypeProductProblem implements FfiConverterRustBuffer<ProductProblem> {
    public static final FfiConverterOptionalTypeProductProblem INSTANCE = new FfiConverterOptionalTypeProductProblem();

    private FfiConverterOptionalTypeProductProblem() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProductProblem value) {
        // A null problem takes one byte; a present one takes one tag byte plus the inner
        // converter's size.
        return value == null ? 1L : 1L + FfiConverterTypeProductProblem.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ProductProblem read(ByteBuffer buf) {
        // Reads the tag first; any non-zero tag hands the rest of the buffer to the ProductProblem
        // converter.
        return buf.get() == 0 ? null : FfiConverterTypeProductProblem.INSTANCE.read(buf);
    }

    @Override
    public void write(ProductProblem value, ByteBuffer buf) {
        if (value == null) {
            // A null problem writes the tag alone.
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        FfiConverterTypeProductProblem.INSTANCE.write(value, buf);
    }
}
