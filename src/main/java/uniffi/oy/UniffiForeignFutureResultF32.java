package uniffi.oy;

import com.sun.jna.Structure;

/**
 * The result a foreign future hands back to Rust: the value and the call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF32 extends Structure {
    public float returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public UniffiForeignFutureResultF32() {
    }

    public static class UniffiByValue extends UniffiForeignFutureResultF32 implements Structure.ByValue {
    }
}
