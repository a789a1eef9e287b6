/*
 * Passes HttpTransport objects across the boundary as 64-bit handles rather than as serialized
 * data. Objects backed by Rust are HttpTransportImpl instances and travel as a cloned handle.
 * Other implementations are parked in a static handle map and travel as the key it returns. read
 * and write simply move that handle as an eight-byte long.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHttpTransport implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeHttpTransport INSTANCE = new FfiConverterTypeHttpTransport();
    /**
     * Shared by every use of the converter: lower inserts foreign implementations into it and lift
     * removes them, so each inserted entry is taken out once.
     */
    private static final UniffiHandleMap<HttpTransport> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeHttpTransport() {
    }

    public final UniffiHandleMap<HttpTransport> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((HttpTransport) obj);
    }

    @Override
    public Object lift(Object obj) {
        return lift(((Number) obj).longValue());
    }

    @Override
    public Object lower(Object obj) {
        return lower((HttpTransport) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((HttpTransport) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((HttpTransport) obj, byteBuffer);
    }

    public HttpTransport lift(long handle) {
        // Even handles point at Rust objects; odd ones come from the local handle map.
        if ((1L & handle) == 0L) {
            return new HttpTransportImpl(UniffiWithHandle.INSTANCE, handle);
        }
        return handleMap.remove(handle);
    }

    @Override
    public HttpTransport liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (HttpTransport) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public Long lower(HttpTransport value) {
        if (value instanceof HttpTransportImpl) {
            // A clone of the handle is sent, leaving the object's own handle with the object.
            return ((HttpTransportImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public HttpTransport read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(HttpTransport value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    public long allocationSize_I7RO_PI(HttpTransport value) {
        // Every transport is a single long handle, so the size is a fixed eight bytes.
        return 8;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(HttpTransport value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
