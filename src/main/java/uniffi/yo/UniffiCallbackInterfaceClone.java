/*
 * JNA callback that maps one long handle to another, possibly throwing InternalException.
 */
package uniffi.yo;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
   long callback(long handle) throws InternalException;
}
