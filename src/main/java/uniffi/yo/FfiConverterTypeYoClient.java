/*
 * Converts YoClient objects to and from the single 64-bit handle that crosses the FFI boundary.
 * lower passes the value from uniffiCloneHandle, and lift wraps a raw long in a new YoClient built
 * with UniffiWithHandle.INSTANCE. read and write move that same handle through a ByteBuffer as one
 * long, matching the 8 bytes reported by allocationSize. Each Object-typed override casts its
 * argument and delegates to the typed method.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoClient implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeYoClient INSTANCE = new FfiConverterTypeYoClient();

    private FfiConverterTypeYoClient() {
    }

    /**
     * The lowered form is whatever uniffiCloneHandle returns, and write serializes exactly this
     * value.
     */
    public Long lower(YoClient client) {
        return client.uniffiCloneHandle();
    }

    public long allocationSize_I7RO_PI(YoClient client) {
        // the handle is written as a single 64-bit value
        return 8L;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(YoClient uniffi$client) {
        return FfiConverter.super.lowerIntoRustBuffer(uniffi$client);
    }

    /**
     * Each call builds a fresh YoClient, so lifting the same handle twice yields two distinct
     * objects.
     */
    public YoClient lift(long value) {
        return new YoClient(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public YoClient read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    /**
     * Must mirror read: one putLong here and one getLong there, eight bytes in total.
     */
    public void write(YoClient client, ByteBuffer buf) {
        buf.putLong(lower(client).longValue());
    }

    @Override
    public YoClient liftFromRustBuffer(RustBuffer.ByValue value) {
        return (YoClient) FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((YoClient) value);
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted and narrowed with longValue, so a boxed Integer handle lifts as
        // well.
        return lift(((Number) value).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((YoClient) value);
    }

    @Override
    public Object lower(Object value) {
        return lower((YoClient) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((YoClient) value, buf);
    }
}
