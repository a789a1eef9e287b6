/*
 * JNA callback given a handle plus method, URL, headers and body buffers; it fills uniffiOutReturn
 * and reports its outcome through uniffiCallStatus.
 */
package uniffi.yo;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceHttpTransportMethod0 extends Callback {
   void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, RustBuffer.ByValue headers, RustBuffer.ByValue body, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
