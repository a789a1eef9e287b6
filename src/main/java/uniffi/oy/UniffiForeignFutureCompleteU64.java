/*
 * JNA callback delivering a U64 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultU64.UniffiByValue result);
}
