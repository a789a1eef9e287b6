/*
 * JNA callback signature for a StateAccess method whose byte result is written back through
 * outReturn.
 */
package uniffi.yo;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface UniffiCallbackInterfaceStateAccessMethod0 extends Callback {
    void callback(long uniffiHandle, ByteByReference outReturn, UniffiRustCallStatus uniffiStatus);
}
