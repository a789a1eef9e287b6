/*
 * Passes f32 values unchanged as their direct native form and as four bytes inside buffers. The
 * boxed interface methods unbox and delegate to the primitive overloads.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * An f32, four bytes big-endian.
 */
public final class FfiConverterFloat implements FfiConverter<Float, Float> {
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {
    }

    public float lift(float value) {
        return value;
    }

    public float lower(float value) {
        return value;
    }

    @Override
    public Float lift(Float value) {
        // A null Float throws NullPointerException on unboxing.
        return lift((float) value);
    }

    @Override
    public Float lower(Float value) {
        return lower((float) value);
    }

    @Override
    public Float read(ByteBuffer buf) {
        // Advances the position by four and uses the buffer's byte order, which
        // lowerIntoRustBuffer sets to big-endian.
        return buf.getFloat();
    }

    public long allocationSize_I7RO_PI_2(float value) {
        // Always four bytes, matching putFloat in write.
        return 4L;
    }

    @Override
    public long allocationSize_I7RO_PI(Float value) {
        return 4L;
    }

    public void write(float value, ByteBuffer buf) {
        buf.putFloat(value);
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        write((float) value, buf);
    }
}
