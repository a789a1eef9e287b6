package unnamed;

import com.sun.jna.Pointer;

import uniffi.yo.UniffiRustCallStatusBuffer;
import uniffi.yo.UniffiRustCallStatusErrorHandler;
import uniffi.yo.YoKt;

/**
 * The failure of a native call whose status byte is not 0: the status is taken from the buffer
 * and raised through the handler, a typed error or an InternalException. Callers write
 * "throw CallSupport.statusError(...)", so the return type lets javac see the throw.
 */
public final class CallSupport {
    private CallSupport() {
    }

    public static RuntimeException statusError(UniffiRustCallStatusBuffer buffer, Pointer status, UniffiRustCallStatusErrorHandler<? extends Exception> handler) {
        YoKt.uniffiHandleCallError(handler, buffer.takeFailure(status));
        throw new IllegalStateException("a failed call status raised nothing");
    }
}
