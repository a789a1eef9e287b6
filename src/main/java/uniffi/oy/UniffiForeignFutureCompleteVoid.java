/*
 * JNA callback delivering a void result struct by value along with callbackData.
 */
package uniffi.oy;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
   void callback(long callbackData, UniffiForeignFutureResultVoid.UniffiByValue result);
}
