/*
 * JNA callback delivering an I64 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultI64.UniffiByValue result);
}
