/*
 * Native code calls this with a long data value and a one-byte poll result.
 */
package uniffi.yo;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
