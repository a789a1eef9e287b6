/*
 * JNA callback delivering an F32 result by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultF32.UniffiByValue result);
}
