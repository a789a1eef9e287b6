/*
 * JNA callback that receives a single long handle and returns nothing.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
   void callback(long handle);
}
