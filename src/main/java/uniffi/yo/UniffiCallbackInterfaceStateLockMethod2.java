/*
 * JNA callback signature for a StateLock method that takes a byte flag named graceful and returns
 * no value.
 */
package uniffi.yo;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceStateLockMethod2 extends Callback {
    void callback(long uniffiHandle, byte graceful, Pointer outReturn, UniffiRustCallStatus uniffiStatus);
}
