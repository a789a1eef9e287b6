/*
 * JNA callback signature for a StateLock method with no arguments, reporting only through
 * uniffiStatus.
 */
package uniffi.yo;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceStateLockMethod0 extends Callback {
    void callback(long uniffiHandle, Pointer outReturn, UniffiRustCallStatus uniffiStatus);
}
