package uniffi.oy;

import com.sun.jna.Structure;

/**
 * The result a foreign future hands back to Rust: the value and the call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public UniffiForeignFutureResultU32() {
    }

    public static class UniffiByValue extends UniffiForeignFutureResultU32 implements Structure.ByValue {
    }
}
