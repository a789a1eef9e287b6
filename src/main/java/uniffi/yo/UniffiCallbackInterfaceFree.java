/*
 * JNA callback that receives a single long handle and returns nothing.
 */
package uniffi.yo;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
   void callback(long handle);
}
