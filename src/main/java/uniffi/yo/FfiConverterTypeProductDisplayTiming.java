/*
 * Writes and reads a ProductDisplayTiming record as three unsigned ints (activity shown, activity
 * stale and widget sent seconds), in that order, through the shared FfiConverterUInt singleton.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// Helper for structured writing/reading of records.
public final class FfiConverterTypeProductDisplayTiming implements FfiConverterRustBuffer<ProductDisplayTiming> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProductDisplayTiming INSTANCE = new FfiConverterTypeProductDisplayTiming();

    private FfiConverterTypeProductDisplayTiming() {
    }

    @Override
    public ProductDisplayTiming read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the three reads fill the constructor in the
        // order write emits the fields. Changing the order on only one side would mix up the
        // values.
        return new ProductDisplayTiming(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
    }

    @Override
    public long allocationSize_I7RO_PI(ProductDisplayTiming value) {
        // The size is the sum of the three UInt sizes, taken over the same getters write uses.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getActivityShownSecs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getActivityStaleSecs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWidgetSentSecs_pVg5ArA());
    }

    @Override
    public void write(ProductDisplayTiming value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getActivityShownSecs_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getActivityStaleSecs_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWidgetSentSecs_pVg5ArA(), buf);
    }
}
