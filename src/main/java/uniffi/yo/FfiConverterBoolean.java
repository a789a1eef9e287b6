/*
 * Maps Boolean to and from the single byte used both as the direct native form and inside
 * RustBuffer payloads. The primitive overloads hold the logic, and the boxed interface methods
 * unbox and delegate to them, so both paths follow the same rules.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

/**
 * A bool crosses as one byte; any non-zero byte reads as true.
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    public boolean lift(byte value) {
        return value != 0;
    }

    public byte lower(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public Boolean lift(Byte value) {
        // Unboxing a null Byte throws NullPointerException.
        return lift((byte) value);
    }

    @Override
    public Byte lower(Boolean value) {
        return lower((boolean) value);
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        // Consumes exactly one byte. A stored 2 reads as true and is written back as 1, so a round
        // trip does not keep the original byte.
        return buf.get() != 0;
    }

    public long allocationSize_I7RO_PI_2(boolean value) {
        // Fixed at one byte whatever the value.
        return 1L;
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return 1L;
    }

    public void write(boolean value, ByteBuffer buf) {
        buf.put(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        write((boolean) value, buf);
    }
}
