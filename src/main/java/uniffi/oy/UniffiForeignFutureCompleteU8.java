/*
 * JNA callback delivering a U8 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultU8.UniffiByValue result);
}
