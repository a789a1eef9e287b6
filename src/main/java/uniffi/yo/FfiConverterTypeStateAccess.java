/*
 * Converts StateAccess objects to and from the single 64-bit handle that is passed across the
 * foreign-function boundary. lower sends a Rust-backed StateAccessImpl as a cloned handle. Any
 * other implementation is registered in handleMap and sent as the handle that insert returns. lift
 * sorts incoming handles by their low bit. read and write only move that one long through a
 * ByteBuffer by way of lift and lower.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStateAccess implements FfiConverter<uniffi.yo.StateAccess, Long> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeStateAccess INSTANCE = new uniffi.yo.FfiConverterTypeStateAccess();
    /**
     * Holds the local implementations that this converter lowers, keyed by the handle insert
     * returns; lift removes the entry when that handle comes back.
     */
    private static final uniffi.yo.UniffiHandleMap<uniffi.yo.StateAccess> handleMap = new uniffi.yo.UniffiHandleMap<>();
    
    private FfiConverterTypeStateAccess() {
        super();
    }
    
    public final uniffi.yo.UniffiHandleMap<uniffi.yo.StateAccess> getHandleMap$app() {
        return handleMap;
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.StateAccess value) {
        // Always 8, because write stores exactly one long.
        return 8L;
    }
    
    @Override
    public uniffi.yo.StateAccess lift(Long handle) {
        // A clear low bit marks a Rust-side object; otherwise the handle refers to a local implementation
        if ((1L & handle) == 0L) {
            // For example, handle 4 (low bit 0) becomes a new wrapper here, while handle 5 is
            // looked up in handleMap.
            return new uniffi.yo.StateAccessImpl(UniffiWithHandle.INSTANCE, handle);
        }
        return handleMap.remove(handle);
    }
    
    @Override
    public uniffi.yo.StateAccess liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }
    
    @Override
    public Long lower(uniffi.yo.StateAccess value) {
        if (value instanceof uniffi.yo.StateAccessImpl) {
            // Passes a cloned handle rather than the one the wrapper holds, so the wrapper keeps
            // its own handle after the call.
            return ((uniffi.yo.StateAccessImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.StateAccess value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.StateAccess read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    @Override
    public void write(uniffi.yo.StateAccess value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
