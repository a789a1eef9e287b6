/*
 * Turns StateDiagnostics values into 64-bit handles and back so they can be passed across the
 * foreign-function boundary. Rust-backed StateDiagnosticsImpl objects travel as a cloned handle.
 * Any other implementation is stored in handleMap and travels as the handle insert returns. lift
 * chooses between these two cases by the handle's low bit, and read and write apply lift and lower
 * to one long in a ByteBuffer.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStateDiagnostics implements FfiConverter<uniffi.yo.StateDiagnostics, Long> {
    public static final int $stable = 0;
    public static final uniffi.yo.FfiConverterTypeStateDiagnostics INSTANCE = new uniffi.yo.FfiConverterTypeStateDiagnostics();
    /**
     * Static, so every caller of INSTANCE shares one registry of locally implemented
     * StateDiagnostics objects.
     */
    private static final uniffi.yo.UniffiHandleMap<uniffi.yo.StateDiagnostics> handleMap = new uniffi.yo.UniffiHandleMap<>();
    
    private FfiConverterTypeStateDiagnostics() {
        super();
    }
    
    /**
     * Gives other code in the package the same map that lower fills and lift drains.
     */
    public final uniffi.yo.UniffiHandleMap<uniffi.yo.StateDiagnostics> getHandleMap$app() {
        return handleMap;
    }
    
    @Override
    public long allocationSize_I7RO_PI(uniffi.yo.StateDiagnostics value) {
        return 8L;
    }
    
    @Override
    public uniffi.yo.StateDiagnostics lift(Long handle) {
        // A clear low bit marks a Rust-side object; otherwise the handle refers to a local implementation
        if ((1L & handle) == 0L) {
            // With the low bit clear, for example handle 8, no map lookup is made and a fresh
            // wrapper takes the handle.
            return new uniffi.yo.StateDiagnosticsImpl(UniffiWithHandle.INSTANCE, handle);
        }
        // Handles with the low bit set are looked up here, and the lookup removes the entry from
        // the map.
        return handleMap.remove(handle);
    }
    
    @Override
    public uniffi.yo.StateDiagnostics liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }
    
    @Override
    public Long lower(uniffi.yo.StateDiagnostics value) {
        if (value instanceof uniffi.yo.StateDiagnosticsImpl) {
            return ((uniffi.yo.StateDiagnosticsImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }
    
    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(uniffi.yo.StateDiagnostics value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
    
    @Override
    public uniffi.yo.StateDiagnostics read(ByteBuffer buf) {
        // Reads exactly the 8 bytes that write produced.
        return lift(buf.getLong());
    }
    
    @Override
    public void write(uniffi.yo.StateDiagnostics value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
