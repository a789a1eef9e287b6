/*
 * JNA callback delivering a U32 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultU32.UniffiByValue result);
}
