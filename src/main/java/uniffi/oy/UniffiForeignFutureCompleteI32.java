/*
 * JNA callback delivering an I32 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultI32.UniffiByValue result);
}
