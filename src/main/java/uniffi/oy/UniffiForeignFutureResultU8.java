package uniffi.oy;

import com.sun.jna.Structure;

/**
 * The result a foreign future hands back to Rust: the value and the call status.
 */
@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus = new UniffiRustCallStatus.ByValue();

    public UniffiForeignFutureResultU8() {
    }

    public static class UniffiByValue extends UniffiForeignFutureResultU8 implements Structure.ByValue {
    }
}
