/*
 * Passes f64 values unchanged as their direct native form and as eight bytes inside buffers. The
 * boxed interface methods unbox and call the primitive overloads, which do the work.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * An f64, eight bytes big-endian.
 */
public final class FfiConverterDouble implements FfiConverter<Double, Double> {
    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    private FfiConverterDouble() {
    }

    public double lift(double value) {
        return value;
    }

    public double lower(double value) {
        return value;
    }

    @Override
    public Double lift(Double value) {
        // A null Double throws NullPointerException on unboxing.
        return lift((double) value);
    }

    @Override
    public Double lower(Double value) {
        return lower((double) value);
    }

    @Override
    public Double read(ByteBuffer buf) {
        // Advances the position by eight, in whatever byte order the buffer carries;
        // lowerIntoRustBuffer sets it to big-endian.
        return buf.getDouble();
    }

    public long allocationSize_I7RO_PI_2(double value) {
        // Constant eight, so NaN or infinity need no extra space.
        return 8L;
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        return 8L;
    }

    public void write(double value, ByteBuffer buf) {
        buf.putDouble(value);
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        write((double) value, buf);
    }
}
