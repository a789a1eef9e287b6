/*
 * Converts StateDb objects to and from a 64-bit handle for calls across the foreign-function
 * boundary. Unlike the converters that keep a handle map, this one lifts every handle into a new
 * StateDb wrapper with no low-bit check, and lowering always uses the object's cloned handle. read
 * and write move that one long through a ByteBuffer.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStateDb implements FfiConverter<uniffi.yo.StateDb, Long> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeStateDb INSTANCE = new uniffi.yo.FfiConverterTypeStateDb();
    
    private FfiConverterTypeStateDb() {
        super();
    }
    
    @Override
    public uniffi.yo.StateDb lift(Long handle) {
        return new uniffi.yo.StateDb(UniffiWithHandle.INSTANCE, handle);
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.StateDb value) {
        // Fixed at 8 bytes, the one long that write puts.
        return 8L;
    }
    
    @Override
    public uniffi.yo.StateDb liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }
    
    @Override
    public Long lower(uniffi.yo.StateDb value) {
        // Passes a clone so the StateDb instance still holds its own handle afterwards.
        return value.uniffiCloneHandle();
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.StateDb value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.StateDb read(ByteBuffer buf) {
        return lift(buf.getLong());
    }
    
    @Override
    public void write(uniffi.yo.StateDb value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
