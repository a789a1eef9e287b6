/*
 * Encodes a ProductLastActivity record as its text string followed by its direction. The string
 * goes to FfiConverterString and the direction to FfiConverterTypeProductDirection, which stores
 * it as a one-based int.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductLastActivity implements FfiConverterRustBuffer<ProductLastActivity> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductLastActivity INSTANCE = new FfiConverterTypeProductLastActivity();

    private FfiConverterTypeProductLastActivity() {
    }

    @Override
    public ProductLastActivity read(ByteBuffer buf) {
        // If the direction int is out of range, the direction converter logs the error and returns
        // null, and that null is passed into the record.
        return new ProductLastActivity(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeProductDirection.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ProductLastActivity value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getText()) + FfiConverterTypeProductDirection.INSTANCE.allocationSize_I7RO_PI(value.getDirection());
    }

    @Override
    public void write(ProductLastActivity value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getText(), buf);
        FfiConverterTypeProductDirection.INSTANCE.write(value.getDirection(), buf);
    }
}
