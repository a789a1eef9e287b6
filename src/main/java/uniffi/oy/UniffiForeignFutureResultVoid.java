package uniffi.oy;

import com.sun.jna.Structure;

/**
 * The result a foreign future hands back to Rust: the call status.
 */
@Structure.FieldOrder({"callStatus"})
public class UniffiForeignFutureResultVoid extends Structure {
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public UniffiForeignFutureResultVoid() {
    }

    public static class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
    }
}
