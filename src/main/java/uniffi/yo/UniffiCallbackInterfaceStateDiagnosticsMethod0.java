/*
 * JNA callback signature through which native code passes a message buffer to a StateDiagnostics
 * method by handle.
 */
package uniffi.yo;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceStateDiagnosticsMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue message, Pointer outReturn, UniffiRustCallStatus uniffiStatus);
}
