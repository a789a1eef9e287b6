/*
 * JNA callback given a handle, method and URL buffers, a short status code, a response body
 * pointer and a call status.
 */
package uniffi.yo;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceHttpTransportMethod1 extends Callback {
   void callback(long uniffiHandle, RustBuffer.ByValue method, RustBuffer.ByValue url, short statusCode, Pointer responseBody, UniffiRustCallStatus callStatus);
}
