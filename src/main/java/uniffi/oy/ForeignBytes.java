package uniffi.oy;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Bytes owned by the caller, lent to Rust for one call: {int32 len; uint8* data}.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
