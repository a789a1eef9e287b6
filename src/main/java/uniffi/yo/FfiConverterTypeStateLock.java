/*
 * Maps StateLock objects onto the 64-bit handle passed over the foreign-function boundary, and
 * back again. StateLockImpl objects are lowered to a cloned handle, and other StateLock
 * implementations are put in handleMap. On the way back, a handle with its low bit clear becomes a
 * new StateLockImpl, and one with the bit set is taken out of handleMap. read and write carry the
 * handle as one long.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStateLock implements FfiConverter<uniffi.yo.StateLock, Long> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeStateLock INSTANCE = new uniffi.yo.FfiConverterTypeStateLock();
    private static final uniffi.yo.UniffiHandleMap<uniffi.yo.StateLock> handleMap = new uniffi.yo.UniffiHandleMap<>();
    
    private FfiConverterTypeStateLock() {
        super();
    }
    
    public final uniffi.yo.UniffiHandleMap<uniffi.yo.StateLock> getHandleMap$app() {
        return handleMap;
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.StateLock value) {
        // One long per value, matching the putLong in write.
        return 8L;
    }
    
    @Override
    public uniffi.yo.StateLock lift(Long handle) {
        // A clear low bit marks a Rust-side object; otherwise the handle refers to a local implementation
        if ((1L & handle) == 0L) {
            return new uniffi.yo.StateLockImpl(UniffiWithHandle.INSTANCE, handle);
        }
        return handleMap.remove(handle);
    }
    
    @Override
    public uniffi.yo.StateLock liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }
    
    @Override
    public Long lower(uniffi.yo.StateLock value) {
        if (value instanceof uniffi.yo.StateLockImpl) {
            // Cloning leaves the wrapper's own handle untouched after the call.
            return ((uniffi.yo.StateLockImpl) value).uniffiCloneHandle();
        }
        // The returned handle is the one lift later receives to hand back this same object.
        return handleMap.insert(value);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.StateLock value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.StateLock read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    @Override
    public void write(uniffi.yo.StateLock value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
