/*
 * Converts a ProductHoldZoom record to and from the buffer as three doubles (scale, x and y),
 * always in that order, through the shared FfiConverterDouble.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductHoldZoom implements FfiConverterRustBuffer<ProductHoldZoom> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductHoldZoom INSTANCE = new FfiConverterTypeProductHoldZoom();

    private FfiConverterTypeProductHoldZoom() {
    }

    @Override
    public ProductHoldZoom read(ByteBuffer buf) {
        // Unlike the other record converters here, this constructor takes only the read values.
        // Left-to-right evaluation makes the first read the scale written first, then x, then y.
        return new ProductHoldZoom(FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ProductHoldZoom value) {
        return FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getScale()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getX()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getY());
    }

    @Override
    public void write(ProductHoldZoom value, ByteBuffer buf) {
        FfiConverterDouble.INSTANCE.write(value.getScale(), buf);
        FfiConverterDouble.INSTANCE.write(value.getX(), buf);
        FfiConverterDouble.INSTANCE.write(value.getY(), buf);
    }
}
