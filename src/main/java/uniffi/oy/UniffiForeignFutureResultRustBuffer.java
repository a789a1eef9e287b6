package uniffi.oy;

import com.sun.jna.Structure;

/**
 * The result a foreign future hands back to Rust: the value and the call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultRustBuffer extends Structure {
    public RustBuffer.ByValue returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public UniffiForeignFutureResultRustBuffer() {
        returnValue = new RustBuffer.ByValue();
    }

    public static class UniffiByValue extends UniffiForeignFutureResultRustBuffer implements Structure.ByValue {
    }
}
